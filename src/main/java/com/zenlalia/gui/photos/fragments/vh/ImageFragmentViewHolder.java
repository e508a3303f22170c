/*
 * Finds the photo, progress wheel, error panel, error text and retry button of an inflated image
 * fragment view once, in the constructor, and keeps them in final fields for direct access.
 */
package com.zenlalia.gui.photos.fragments.vh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ImageFragmentViewHolder {
    public final ImageView photoView;
    public final ProgressWheel progressBar;
    public final LinearLayout llBaseError;
    public final TextView tvBaseError;
    public final Button btRetry;

    public ImageFragmentViewHolder(final View itemView) {
        // A missing id leaves its field null, and a view of another widget type throws
        // ClassCastException.
        photoView = (ImageView) itemView.findViewById(R.id.photoView);
        progressBar = (ProgressWheel) itemView.findViewById(R.id.progressBar);
        llBaseError = (LinearLayout) itemView.findViewById(R.id.llBaseError);
        tvBaseError = (TextView) itemView.findViewById(R.id.tvBaseError);
        btRetry = (Button) itemView.findViewById(R.id.btRetry);
    }
}
