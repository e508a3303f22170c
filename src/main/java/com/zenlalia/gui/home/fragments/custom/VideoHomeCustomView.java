/*
 * Binds the start-screen video card: the total video count, four shortcut buttons and the first
 * video's image, title and short text. Clicks on the classifieds, new-classified and watchlist
 * buttons go to handleButtonClicked, which opens the matching activity or the login screen. The
 * profile button and the video row use the shared click listener instead. One Glide RequestManager
 * is created in the constructor from the given context and reused for every image load.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.entities.video.Video;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity;
import com.zenlalia.gui.home.fragments.custom.vh.VideoHomeCustomViewViewHolder;
import com.zenlalia.gui.watchlist.watchlist.MyWatchListActivity;

/**
 * Class used to view a custom view with video data
 * Used viewholder: {@link VideoHomeCustomViewViewHolder}
 *
 */
public class VideoHomeCustomView extends BaseHomeCustomView<StartValues> {

    /**
     * Used to display downloaded imaged
     */
    private RequestManager mRequestManager;
    /**
     * Method reference that routes button clicks to handleButtonClicked, which tells the buttons
     * apart by view id.
     */
    private View.OnClickListener mButtonClickListener = this::handleButtonClicked;

    /**
     * Container of viewholder for current start screen
     */
    private VideoHomeCustomViewViewHolder mViews;


    /**
     * Constructor
     *
     * @param context context current context
     */
    public VideoHomeCustomView(Context context) {
        super(context, null);
        mRequestManager = Glide.with(context);
    }

    @Override
    public void setViewData(StartValues startValues) {
        // getQuantityString picks the plural form for the count and also inserts the count into
        // it; for example, 1 selects the singular form and shows "1".
        final int videosCount = startValues.getStartValuesGeneral().getVideosCount();
        mViews.tvVideosCount.setText(getResources().getQuantityString(R.plurals.home_videos_count, videosCount, videosCount));

        // Only this button is checked for null before use, so binding still works when the holder
        // has no such button.
        if (mViews.btMyClassifieds != null) {
            mViews.btMyClassifieds.setOnClickListener(mButtonClickListener);
        }
        mViews.btMyProfile.setOnClickListener(getOnClickListener());
        mViews.btMyWatchlist.setOnClickListener(mButtonClickListener);
        mViews.btNewClassified.setOnClickListener(mButtonClickListener);

        // The video part below is filled only when a first video is present.
        if ((startValues.getVideos() == null) || (startValues.getVideos().isEmpty())) {
            // Returning here leaves the button listeners already set but skips the video part and
            // postInvalidate.
            return;
        }

        Video video = startValues.getVideos().get(0);

        if (video == null) {
            return;
        }
        // placeholder until the video image is loaded
        mViews.ivVideoImage.setImageResource(R.mipmap.ic_launcher);
        // The launcher icon stays as the image when the video has no images; otherwise Glide
        // replaces it once the download completes.
        if (video.getImages() != null && !video.getImages().isEmpty()) {
            mRequestManager.load(video.getImages().get(0).getBigUrl()).into(mViews.ivVideoImage);
            mViews.ivVideoImage.setVisibility(View.VISIBLE);
        }
        mViews.tvVideoShortDescription.setText(video.getShortText());
        mViews.tvVideoTitle.setText(video.getTitle());

        mViews.llVideo.setOnClickListener(getOnClickListener());

        postInvalidate();
    }

    @Override
    public void initViewHolder() {
        mViews = new VideoHomeCustomViewViewHolder(this);
    }

    /**
     * The classifieds and watchlist buttons require a logged-in user and open the login screen
     * otherwise; the new-classified button opens directly, and any other id is ignored.
     */
    private void handleButtonClicked(View clickedView) {
        if (clickedView.getId() == R.id.btMyClassifieds) {
            if (ZenlaliaApplication.get().getLoggedInUser() == null) {
                IntentUtils.openLoginActivity(getContext(), null);
            } else {
                getContext().startActivity(MyClassifiedsListActivity.newIntent(getContext()));
            }
        } else if (clickedView.getId() == R.id.btNewClassified) {
            getContext().startActivity(NewEditClassifiedItemActivity.newIntent(getContext(), null, true, true));
        } else if (clickedView.getId() == R.id.btMyWatchlist) {
            if (ZenlaliaApplication.get().getLoggedInUser() == null) {
                IntentUtils.openLoginActivity(getContext(), null);
            } else {
                getContext().startActivity(MyWatchListActivity.newIntent(getContext()));
            }
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_videos;
    }

}
