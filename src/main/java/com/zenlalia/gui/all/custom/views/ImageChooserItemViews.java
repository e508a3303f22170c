/*
 * Caches the image, delete button and progress bar of one image chooser item. Each is found once
 * by id in the item view.
 */
package com.zenlalia.gui.all.custom.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zenlalia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageChooserItemViews {

    public final RoundedImageView ivImage;
    public final ImageButton btDelete;
    public final ProgressBar progress;

    public ImageChooserItemViews(View convertView) {
        this.ivImage = convertView.findViewById(R.id.ivImage);
        this.btDelete = convertView.findViewById(R.id.btDelete);
        this.progress = convertView.findViewById(R.id.progress);
    }
}
