/*
 * Caches the progress wheel and the image view inside a Picasso image view layout, both looked up
 * by id.
 */
package com.zenlalia.gui.all.custom.views;

import android.view.View;
import android.widget.ImageView;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class PicassoImageViewViews {

    public final ProgressWheel progressBar;
    public final ImageView ivPicassoImage;

    public PicassoImageViewViews(View convertView) {
        this.progressBar = convertView.findViewById(R.id.progressBar);
        this.ivPicassoImage = convertView.findViewById(R.id.ivPicassoImage);
    }
}
