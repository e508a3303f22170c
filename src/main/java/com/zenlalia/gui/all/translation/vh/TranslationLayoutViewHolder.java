/*
 * Looks up the translate and show-original labels once from the inflated translation layout; the
 * parent must contain both IDs.
 */
package com.zenlalia.gui.all.translation.vh;

import android.view.View;
import android.widget.TextView;

import com.zenlalia.R;

public class TranslationLayoutViewHolder {
    public final TextView tvTranslate;
    public final TextView tvShowOriginal;

    public TranslationLayoutViewHolder(View parent) {
        tvTranslate = parent.findViewById(R.id.tvTranslate);
        tvShowOriginal = parent.findViewById(R.id.tvShowOriginal);
    }
}
