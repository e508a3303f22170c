/*
 * Shows a full-screen, swipeable pager of videos followed by images and lets the user share the
 * picture on the current page. newIntent packs both lists and a start position into the intent;
 * onCreate makes the system bars translucent, inflates the layout and calls setup, which hands the
 * lists to PhotoPagerAdapter and wires the pager, indicator and toolbar insets. The share item is
 * hidden on video pages, checked when the menu is created and on each page change. Sharing writes
 * the current page's bitmap to one fixed file in app storage, offers it through a FileProvider
 * URI, and onDestroy deletes that file.
 */
package com.zenlalia.gui.photos.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import at.norvatix.a3utilities.A3Device;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.utils.FileUtils;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.gmm.GmmVideo;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.photos.activities.vh.PhotoActivityViewHolder;
import com.zenlalia.gui.photos.adapter.PhotoPagerAdapter;
import com.zenlalia.gui.photos.fragments.ImageFragment;
import com.zenlalia.gui.photos.fragments.VideoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity for swipable image preview
 */
public class PhotoActivity extends ZenlaliaBaseActivityNew {

    /**
     * Intent extra keys: an ArrayList of Image, an ArrayList of GmmVideo and the int page to open
     * first.
     */
    public static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    public static final String EXTRA_VIDEOS = "EXTRA_VIDEOS";
    public static final String EXTRA_POS = "EXTRA_POS";

    private PhotoActivityViewHolder mViewHolder;

    private PhotoPagerAdapter mAdapter;

    private ShareActionProvider mShareActionProvider;

    private MenuItem mShareItem;

    /**
     * Directory and name of the temporary share image, set in setup and reused by shareTarget,
     * showShareIntent and deleteTempPhoto.
     */
    private String mPath;
    private String mFile;

    public static Intent newIntent(final Context context, final List<GmmVideo> videos, final List<Image> images) {
        return newIntent(context, videos, images, 0);
    }

    /**
     * The lists are cast to ArrayList, so callers must pass ArrayList instances or null; any other
     * List type throws ClassCastException here. Null lists become empty lists in setup.
     */
    public static Intent newIntent(Context context, final List<GmmVideo> videos, final List<Image> images, final int position) {
        final Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(EXTRA_IMAGES, (ArrayList<? extends Parcelable>) images);
        intent.putExtra(EXTRA_VIDEOS, (ArrayList<? extends Parcelable>) videos);
        intent.putExtra(EXTRA_POS, position);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //Make the status and navigation bars translucent on KitKat and above
        if (A3Device.isKitKatOrAbove()) {
            // Set before super.onCreate and setContentView, so content is laid out behind the
            // status and navigation bars; the toolbar inset listener in setup then moves the
            // toolbar below the status bar.
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_photo_pager);
        mViewHolder = new PhotoActivityViewHolder(this);
        setup();
    }

    /**
     * Looks up the platform dimension status_bar_height by name and returns its pixel size, or 0
     * when no such resource id is found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Initialize object, granting access to vars and adapter objects
     */
    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);
        // The path to save a share image on disk
        mFile = "zenlalia.jpg";
        mPath = getFilesDir() + File.separator;

        mAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        List<Image> images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        List<GmmVideo> videos = getIntent().getParcelableArrayListExtra(EXTRA_VIDEOS);
        // Missing extras become empty lists, so setDataset and the page count check below never
        // see null.
        if (images == null)
            images = Collections.emptyList();
        if (videos == null)
            videos = Collections.emptyList();
        mAdapter.setDataset(images, videos);

        // The listener is attached before setCurrentItem, so a non-zero start position also
        // triggers onPageSelected, which tracks the page and updates the share item.
        mViewHolder.pager.addOnPageChangeListener(mOnPageChangeListener);
        mViewHolder.pager.setAdapter(mAdapter);
        // Example: with 2 videos and 3 images, EXTRA_POS 3 opens the second image, since positions
        // 0 and 1 are the videos.
        mViewHolder.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POS, 0));
        mViewHolder.indicator.attachToPager(mViewHolder.pager);
        // Uses the top system bar inset as the toolbar's top margin so the toolbar sits below the
        // translucent status bar; the insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(mViewHolder.toolbar, (view, insets) -> {
            Insets systemWindowsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mViewHolder.toolbar.getLayoutParams();
            mlp.topMargin = systemWindowsInsets.top;
            return insets;
        });

        // Videos are pages too, so the indicator counts both.
        if (images.size() + videos.size() > 1) {
            mViewHolder.indicator.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.indicator.setVisibility(View.GONE);
        }

        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent(null, "Service/Rubrikenmaerkte/Sonstiges");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        mShareItem = menu.findItem(R.id.menuShare);
        mShareItem.setVisible(true);
        checkShareItemVisibility(mViewHolder.pager.getCurrentItem());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Order matters: shareTarget writes the file before showShareIntent builds a URI to
            // it. Every item, this one included, is then passed to the base class.
            case R.id.menuShare:
                shareTarget();
                showShareIntent();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the bitmap of the current page to the temporary share file
     */
    private void shareTarget() {
        // getItem returns the fragment cached for this position, creating it if needed. The
        // adapter creates only ImageFragment and VideoFragment, so anything that is not an
        // ImageFragment is cast to VideoFragment.
        Fragment fragment = mAdapter.getItem(mViewHolder.pager.getCurrentItem());
        if (fragment != null) {
            Bitmap bitmap;
            if (fragment instanceof ImageFragment) {
                bitmap = ((ImageFragment) fragment).getBitmap();
            } else {
                bitmap = ((VideoFragment) fragment).getBitmap();
            }
            if (bitmap != null) {
                FileUtils.saveBitmapToMemory(mPath, mFile, bitmap);
            }
        }
    }

    private void showShareIntent() {
        File newFile = new File(mPath, mFile);
        // The file is made readable and the intent grants URI read permission so the receiving app
        // can open it; the authority must match the app's declared FileProvider and the file must
        // lie under one of its configured paths.
        newFile.setReadable(true, false);
        Uri contentUri = FileProvider.getUriForFile(this, "com.zenlalia.fileprovider", newFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    @Override
    public void onDestroy() {
        // Deletion runs on its own thread so file I/O does not block the main thread during
        // teardown.
        deleteTempPhoto();
        super.onDestroy();
    }

    private void deleteTempPhoto() {
        new Thread() {
            @Override
            public void run() {
                FileUtils.deleteFile(mPath, mFile);
            }
        }.start();
    }

    /**
     * Can run before the menu exists, for example from onPageSelected at startup, hence the null
     * checks. Positions below the video count hide the item.
     */
    public void checkShareItemVisibility(int pos) {
        if (mShareItem != null && mAdapter != null) {
            mShareItem.setVisible(!mAdapter.isVideoItem(pos));
        }
    }

    /**
     * Pager listener which tracks the page view and updates the share item visibility on page change
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent(null, "Service/Rubrikenmaerkte/Sonstiges");
            checkShareItemVisibility(position);
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }
    };
}
