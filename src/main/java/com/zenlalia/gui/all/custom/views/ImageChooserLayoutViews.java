/*
 * Caches the add-photo button and the image container of the image chooser layout, both found by
 * id.
 */
package com.zenlalia.gui.all.custom.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenlalia.R;

public class ImageChooserLayoutViews {

    public final ImageButton btAddPhoto;
    public final LinearLayout llImages;

    public ImageChooserLayoutViews(View convertView) {
        this.btAddPhoto = convertView.findViewById(R.id.btAddPhoto);
        this.llImages = convertView.findViewById(R.id.llImages);
    }
}
