/*
 * Finds the preview image, play icon, progress wheel, error panel, error text and retry button of
 * an inflated video fragment view once, in the constructor, and keeps them in final fields.
 */
package com.zenlalia.gui.photos.fragments.vh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class VideoFragmentViewHolder {
    public final ImageView photoView;
    public final ImageView ivPlay;
    public final ProgressWheel progressBar;
    public final LinearLayout llBaseError;
    public final TextView tvBaseError;
    public final Button btRetry;

    public VideoFragmentViewHolder(final View itemView) {
        photoView = (ImageView) itemView.findViewById(R.id.photoView);
        // Only this play-icon lookup differs from ImageFragmentViewHolder; the other ids are the
        // same, so a video layout must define them too.
        ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
        progressBar = (ProgressWheel) itemView.findViewById(R.id.progressBar);
        llBaseError = (LinearLayout) itemView.findViewById(R.id.llBaseError);
        tvBaseError = (TextView) itemView.findViewById(R.id.tvBaseError);
        btRetry = (Button) itemView.findViewById(R.id.btRetry);
    }
}
