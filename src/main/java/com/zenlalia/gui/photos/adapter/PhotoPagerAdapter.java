/*
 * Supplies pages for one combined list where all videos come first and images follow, creating a
 * VideoFragment or ImageFragment per position. Created fragments are cached by position in a
 * SparseArray, so repeated getItem calls, including the activity's own calls when sharing, return
 * the same instance. setDataset replaces both lists with copies and notifies the pager.
 */
package com.zenlalia.gui.photos.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlalia.entities.Image;
import com.zenlalia.entities.gmm.GmmVideo;
import com.zenlalia.gui.photos.fragments.ImageFragment;
import com.zenlalia.gui.photos.fragments.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private List<Image> mImages = new ArrayList<>();

    private List<GmmVideo> mVideos = new ArrayList<>();

    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public PhotoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setDataset(List<Image> images, List<GmmVideo> videos) {
        mImages = new ArrayList<>(images);
        mVideos = new ArrayList<>(videos);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with 2 videos and 3 images, positions 0 and 1 are videos, and position 4 maps
        // to image index 4 - 2 = 2.
        boolean isVideoPosition = isVideoItem(position);
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            if (isVideoPosition) {
                fragment = VideoFragment.getInstance(mVideos.get(position));
            } else {
                fragment = ImageFragment.getInstance(mImages.get(position - mVideos.size()));
                ((ImageFragment) fragment).setImagePosition(position);
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    public boolean isVideoItem(int position){
        // Because videos come first, any position below the video count is a video; the activity
        // relies on this to hide sharing.
        return position < mVideos.size();
    }

    @Override
    public int getCount() {
        return mImages.size()+mVideos.size();
    }
}
