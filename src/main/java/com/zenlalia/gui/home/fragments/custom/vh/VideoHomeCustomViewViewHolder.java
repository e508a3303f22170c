/*
 * Holds the views of the video home card, looked up once under parent: a header with a classifieds
 * button and a count text, a card with a video image, title and short description, and a row of
 * buttons for new classified, profile and watchlist. The holder only finds views and sets no text
 * or listeners itself.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlalia.R;

public class VideoHomeCustomViewViewHolder {
    public final Button btMyClassifieds;
    public final TextView tvVideosCount;
    public final CardView cvVideos;
    public final LinearLayout llVideo;
    public final ImageView ivVideoImage;
    public final TextView tvVideoTitle;
    public final TextView tvVideoShortDescription;
    public final LinearLayout llVideoButtons;
    public final Button btNewClassified;
    public final Button btMyProfile;
    public final Button btMyWatchlist;

    public VideoHomeCustomViewViewHolder(View parent) {
        btMyClassifieds = (Button) parent.findViewById(R.id.btMyClassifieds);
        tvVideosCount = (TextView) parent.findViewById(R.id.tvVideosCount);
        cvVideos = (CardView) parent.findViewById(R.id.cvVideos);

        // Video entry and its button row; a missing id leaves that field null.
        llVideo = (LinearLayout) parent.findViewById(R.id.llVideo);
        ivVideoImage = (ImageView) parent.findViewById(R.id.ivVideoImage);
        tvVideoTitle = (TextView) parent.findViewById(R.id.tvVideoTitle);
        tvVideoShortDescription = (TextView) parent.findViewById(R.id.tvVideoShortDescription);
        llVideoButtons = (LinearLayout) parent.findViewById(R.id.llVideoButtons);
        btNewClassified = (Button) parent.findViewById(R.id.btNewClassified);
        btMyProfile = (Button) parent.findViewById(R.id.btMyProfile);
        btMyWatchlist = (Button) parent.findViewById(R.id.btMyWatchlist);
    }
}
