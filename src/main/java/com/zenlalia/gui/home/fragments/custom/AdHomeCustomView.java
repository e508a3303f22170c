/*
 * Shows an ad tile on the home screen built from a Google Mobile Ads custom native format ad,
 * reusing the last loaded ad for up to one minute. setViewData builds the AdLoader once and then
 * picks one of three paths: skip while a load is running, redraw from the cached ad if it is still
 * fresh, or hide the tile and request a new ad. The success callback stores the ad and its load
 * time, then fills the views through buildTemplateUI. A failed load leaves the tile hidden.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.zenlalia.R;
import com.zenlalia.classes.utils.ads.NativeContentTemplateClickListener;
import com.zenlalia.classes.utils.ads.NativeContentYoutubeClickListener;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.home.fragments.custom.vh.AdHomeCustomViewViewHolder;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AdHomeCustomView extends BaseHomeCustomView<StartValues> {
    private static final String TAG = "AdHomeCustomView";

    /**
     * Filled by initViewHolder while the base constructor runs. The field has no initializer, so
     * that assignment is kept; adding one, even "= null", would overwrite it once the base
     * constructor returns.
     */
    private AdHomeCustomViewViewHolder mViews;
    private AdLoader mAdLoader;
    private NativeCustomFormatAd mNativeCustomTemplateAd;
    private YouTubePlayerSupportFragment mYouTubePlayerFragment;
    private String mYoutubeID;
    /**
     * Zero until the first ad arrives, so isAdOld reports true and the first setViewData always
     * requests an ad.
     */
    private long mLastAdLoadedTimestamp;

    public AdHomeCustomView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues data) {
        // The loader is built lazily, once per view, and then reused for every later bind.
        if (mAdLoader == null) {
            mAdLoader = new AdLoader.Builder(getContext(), "/4095575/lwms_startpage")
                    .forCustomFormatAd(
                            "10035265",
                            nativeCustomFormatAd -> {
                                mNativeCustomTemplateAd = nativeCustomFormatAd;
                                mLastAdLoadedTimestamp = System.currentTimeMillis();
                                // buildTemplateUI sets the tile visible, undoing the GONE set
                                // before loadAd.
                                buildTemplateUI(nativeCustomFormatAd);
                            },
                            null)
                    .withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    // The tile stays hidden and nothing retries until the next
                                    // setViewData call.
                                    setVisibility(GONE);
                                }
                            })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
        }
        // Returning here avoids a second request while one is in flight; the running load's
        // callback fills the views.
        if (mAdLoader.isLoading()) {
            return;
        }
        // Example: an ad loaded at t=0 is redrawn from cache at t=45000 ms, but at t=70000 ms it
        // is older than the threshold and a new one is loaded.
        if (!isAdOld() && mNativeCustomTemplateAd != null) {
            buildTemplateUI(mNativeCustomTemplateAd);
            return;
        }
        setVisibility(GONE);
        mAdLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    private boolean isAdOld() {
        // 60000 ms. The comparison is strict, so an ad exactly one minute old still counts as
        // fresh.
        long oldThreshold = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
        return System.currentTimeMillis() - mLastAdLoadedTimestamp > oldThreshold;
    }

    /**
     * Fills the views from the custom format ad and records an impression.
     */
    private void buildTemplateUI(
            final NativeCustomFormatAd ad) {
        try {
            setVisibility(VISIBLE);
            // The text is read twice, once for the null check and once for its value.
            String youtubeID = ad.getText("YoutubeID") != null
                    ? ad.getText("YoutubeID").toString()
                    : null;

            if (ad.getText("CTATitel") == null) {
                mViews.btAction.setVisibility(GONE);
            } else {
                String titel = ad.getText("CTATitel").toString();
                mViews.btAction.setText(titel);
                mViews.btAction.setVisibility(VISIBLE);
                mViews.btAction.setOnClickListener(
                        new NativeContentTemplateClickListener(ad, "CTATitel"));
            }

            // "TextderAnzeige" and "TitelderAnzeige" are required: if either is missing, toString
            // throws, and the outer catch hides the whole tile.
            String subtitle = ad.getText("TextderAnzeige").toString();
            if (mViews.tvSubtitle != null) {
                mViews.tvSubtitle.setText(subtitle);
                mViews.tvSubtitle.setOnClickListener(
                        new NativeContentTemplateClickListener(ad, "TextderAnzeige"));
            }

            mViews.ivItemImage.setOnClickListener(
                    new NativeContentTemplateClickListener(ad, "BildderAnzeige"));

            mViews.tvTitle.setOnClickListener(
                    new NativeContentTemplateClickListener(ad, "TitelderAnzeige"));
            String description = ad.getText("TitelderAnzeige").toString();
            mViews.tvTitle.setText(description);

            if (!TextUtils.isEmpty(youtubeID)) {
                // This cast requires the view's context to be an AppCompatActivity; any other
                // context throws ClassCastException, which the outer catch turns into a hidden
                // tile.
                mViews.ivYoutubeButton.setOnClickListener(
                        new NativeContentYoutubeClickListener((AppCompatActivity) getContext(), ad,
                                "CTATitel", youtubeID));
                mViews.ivYoutubeButton.setVisibility(VISIBLE);
            } else {
                // The listener is cleared as well as the button hidden, so a YouTube ID from an
                // earlier ad cannot survive a rebind.
                mViews.ivYoutubeButton.setOnClickListener(null);
                mViews.ivYoutubeButton.setVisibility(GONE);
            }

            if (ad.getImage("BildderAnzeige") != null) {
                Uri imageUri = ad.getImage("BildderAnzeige").getUri();
                try {
                    Glide.with(getContext()).load(imageUri)
                            .into(mViews.ivItemImage);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    Timber.e(e);
                    // An image load failure returns without recording an impression, yet the tile
                    // stays visible from the earlier setVisibility call.
                    return;
                }
            }
            // Reached only after every view is filled and the image request did not throw.
            ad.recordImpression();
        } catch (Exception e) {
            setVisibility(GONE);
            Timber.e(e);
            return;
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void initViewHolder() {
        mViews = new AdHomeCustomViewViewHolder(this);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_ad;
    }

    public void onStop() {
    }
}
