package eu.syrelio.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point in place of the GlideApp that Glide's annotation processor generates for an
 * AppGlideModule. This build runs no annotation processing and has no such module, so requests go
 * to Glide's default RequestManager.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
