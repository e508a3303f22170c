/*
 * Fills a tile with up to two photo contest entries, showing each entry's title and first big
 * image. One stored click listener is attached to each filled preview. The second preview is shown
 * only when at least two entries exist.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.view.View;

import com.zenlalia.R;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.all.custom.OfferSquareView;
import com.zenlalia.gui.home.fragments.custom.vh.PhotosCustomHomeViewViewHolder;

public class PhotosCustomHomeView extends BaseHomeCustomView<StartValues> {
    private PhotosCustomHomeViewViewHolder mViews;
    private OnClickListener mOnPhotoClickListener;

    public PhotosCustomHomeView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues startValues) {
        setPhotos(startValues);
        postInvalidate();
    }

    @Override
    public void initViewHolder() {
        mViews = new PhotosCustomHomeViewViewHolder(this);
    }

    private void setPhotos(StartValues startValues) {
        // Example: with zero entries the first preview is left unchanged and the second becomes
        // invisible; with one entry only the first is filled.
        if (!startValues.getPhotoContestEntries().isEmpty()) {
            PhotoContestEntry entry = startValues.getPhotoContestEntries().get(0);
            setPhotoEntry(entry, mViews.osvPhotos1);
        }

        // INVISIBLE still takes up its space in the layout. The tile is made visible again
        // when later data has two entries.
        if (startValues.getPhotoContestEntries().size() > 1) {
            mViews.osvPhotos2.setVisibility(View.VISIBLE);
            PhotoContestEntry entry = startValues.getPhotoContestEntries().get(1);
            setPhotoEntry(entry, mViews.osvPhotos2);
        } else {
            mViews.osvPhotos2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null entry only blanks the image. The earlier title and listener stay on the preview.
     */
    private void setPhotoEntry(PhotoContestEntry entry, OfferSquareView osvPhoto) {
        if (entry == null) {
            osvPhoto.getImageView().setViewIsEmpty();
            return;
        }

        osvPhoto.setOnClickListener(mOnPhotoClickListener);
        osvPhoto.setTitle(entry.getTitle());
        if (entry.getImages() != null && !entry.getImages().isEmpty()) {
            osvPhoto.setImageUrl(entry.getImages().get(0).getBigUrl());
        } else {
            osvPhoto.getImageView().setViewIsEmpty();
        }
    }

    /**
     * Stored only; it is attached to the previews on the next setViewData.
     */
    public void setOnPhotoClickListener(OnClickListener onPhotoClickListener) {
        mOnPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_photos;
    }
}
