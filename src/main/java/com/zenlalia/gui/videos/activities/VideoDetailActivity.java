/*
 * Screen that shows one video: its details, an embedded player in a WebView and a list of related
 * videos. The activity is the view side of a VideoDetailPresenter and a TransitionsPresenter.
 * setup() gives the presenter the video ID from the intent, then lets the transition presenter
 * decide when onLoadNow starts the detail and related requests. The presenter answers through the
 * show* callbacks. WebView links that carry a YouTube ID are cued into a local HTML player, and
 * other links open in a browser. Fullscreen video from the player is swapped into a separate
 * container, with the orientation forced to landscape until it is closed.
 */
package com.zenlalia.gui.videos.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.norvatix.a3utilities.A3Assets;
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.transitions.VideoTransitionHelper;
import com.zenlalia.classes.utils.A3Intent;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.SearchIndexer;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.video.Video;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.listener.ZenlaliaShareTargetAnalyticsListener;
import com.zenlalia.gui.transitions.TransitionsContract;
import com.zenlalia.gui.transitions.TransitionsPresenter;
import com.zenlalia.gui.videos.activities.vh.VideoDetailActivityViewHolder;
import com.zenlalia.gui.videos.adapter.VideoAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDetailActivity extends ZenlaliaBaseActivityNew implements
                                                                 VideoDetailContract.View,
                                                                 TransitionsContract.View
{
   public static final int REQUEST_CODE_ERROR_DIALOG = 1909;
   private static final String TAG = "VideoDetailActivity";

   /**
    * The fullscreen view the WebView handed over; it is non-null only while fullscreen is shown,
    * and it guards against a second one.
    */
   private View mCustomView;
   private VideoDetailActivityViewHolder mViewHolder;
   /**
    * The WebView's height from just before fullscreen, put back when fullscreen ends.
    */
   private int mWebViewHeight;
   private boolean mIsFullscreen;
   private VideoAdapter mRelatedAdapter;

   private VideoDetailContract.Presenter mVideoPresenter;
   private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
   /**
    * A tapped related video opens a new detail screen with the scene transition turned on.
    */
   private VideoAdapter.OnItemClickListener mOnRelatedVideoClickListener = (views, video) -> VideoTransitionHelper.openDetail(VideoDetailActivity.this, views, video, true);
   private ShareActionProvider mShareActionProvider;
   private MenuItem mMenuShare;
   private SearchIndexer mSearchIndexer;
   private TransitionsContract.Presenter mTransitionPresenter;
   private View.OnClickListener mOnRetryClickListener = view -> loadData();
   private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = () -> loadData();

   /**
    * The whole Video travels as the "item" extra, so details can be shown before any request
    * returns; "transition" selects animated loading.
    */
   public static Intent newIntent(final Context context, final Video video, boolean useTransition)
   {
      final Intent intent = new Intent(context, VideoDetailActivity.class);
      intent.putExtra("item", video);
      intent.putExtra("transition", useTransition);

      return intent;
   }

   /**
    * Only the ID travels here; the details appear once the presenter has loaded them.
    */
   public static Intent newIntent(final Context context, final long id, boolean useTransition)
   {
      final Intent intent = new Intent(context, VideoDetailActivity.class);
      intent.putExtra("id", id);
      intent.putExtra("transition", useTransition);

      return intent;
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_video_detail2);

      // Portrait is the normal state; the fullscreen player switches to landscape and restores
      // portrait when it closes.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

      mViewHolder = new VideoDetailActivityViewHolder(this);
      setSupportActionBar(mViewHolder.toolbar);
      if (getSupportActionBar() != null)
      {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

      setup();
   }


   @Override
   protected void onResume()
   {
      super.onResume();

      // Runs on every resume, so the WebView clients and settings are set again and the presenter
      // is told again that the player is ready.
      initYoutubeFragment();

      FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.VIDEOS_DETAIL, null);

      mViewHolder.webView.onResume();
   }

   @Override
   public void onStop()
   {
      // Ends the indexing started in showLoadingSuccessful.
      mSearchIndexer.endIndexing();
      super.onStop();
   }

   @Override
   protected void onDestroy()
   {
      // The presenter is shut down before the activity is torn down.
      mVideoPresenter.onDestroy();
      super.onDestroy();
   }

   /**
    * Order matters: the presenter must exist before extractIntentExtras gives it the ID, and the
    * ID must be set before handleInitialLoading, which may call onLoadNow at once. The
    * TransitionsPresenter constructor also postpones the enter transition, which showVideoDetail
    * resumes.
    */
   private void setup()
   {
      final ApiMethods apiService = ApiHelper.getZenlaliaApi();
      mVideoPresenter = new VideoDetailPresenter(this, apiService);
      mTransitionPresenter = new TransitionsPresenter(this, this);

      extractIntentExtras();

      // Launches without a scene transition (by id, from the list) load at once.
      if (!getIntent().getBooleanExtra("transition", false))
      {
         mTransitionPresenter.setNoTransitions();
      }
      mTransitionPresenter.handleInitialLoading();

      setupRelatedList();

      mSearchIndexer = new SearchIndexer(this);

      mViewHolder.btRetry.setOnClickListener(mOnRetryClickListener);
   }

   private void setupRelatedList()
   {
      mRelatedAdapter = new VideoAdapter(this, "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_AD_UNIT_ID");
      mRelatedAdapter.setShowFirstItemAsBanner(false);
      // View type 1 is bound to the list layout here and picked for every item by
      // setItemViewType(1) below.
      mRelatedAdapter.addLayoutID(1, R.layout.item_video_normal_list);

      mRelatedAdapter.setOnItemClickListener(mOnRelatedVideoClickListener);
      mRelatedAdapter.setAdPositions(4);
      mRelatedAdapter.setItemViewType(1);

      final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

      mViewHolder.listRelatedVideos.setLayoutManager(linearLayoutManager);
      final A3SeparatorDecoration separatorDecoration = new A3SeparatorDecoration(getResources(), ContextCompat.getColor(this, R.color.WINDOW_BACKGOUND));
      mViewHolder.listRelatedVideos.addItemDecoration(separatorDecoration);

      // Nested scrolling is turned off for the related list.
      mViewHolder.listRelatedVideos.setNestedScrollingEnabled(false);

      mViewHolder.listRelatedVideos.setAdapter(mRelatedAdapter);
   }

   private void extractIntentExtras()
   {
      // The ID defaults to -1 when no "id" extra exists; a passed Video overrides it. For example,
      // an intent with an "item" whose ID is 42 gives 42, and an intent with neither extra gives
      // -1.
      long videoID = getIntent().getLongExtra("id", -1);

      final Video video = (Video) getIntent().getParcelableExtra("item");

      if (video != null)
      {
         videoID = video.getID();
         showVideoDetail(video);
      }

      mVideoPresenter.setVideoID(videoID);
   }

   private void loadData()
   {
      mVideoPresenter.loadVideo();
      mVideoPresenter.loadRelatedVideos();
   }


   @Override
   public void showVideoDetail(final Video video)
   {
      mViewHolder.cvDetails.setVisibility(View.VISIBLE);

      // Descriptions are rendered as HTML; an empty or null description leaves the text view as it
      // was.
      if (!TextUtils.isEmpty(video.getDescription()))
      {
         mViewHolder.tvDescription.setText(Html.fromHtml(video.getDescription()));
      }

      mViewHolder.tvTitle.setText(video.getTitle());
      getSupportActionBar().setTitle(video.getTitle());
      mViewHolder.llDetails.setVisibility(View.VISIBLE);
      mViewHolder.tvCategory.setText(video.getShortText());
      mViewHolder.tvDescription.setVisibility(View.VISIBLE);

      // Resumes the enter transition that the TransitionsPresenter postponed, now that the shared
      // views hold real content.
      supportStartPostponedEnterTransition();


      mViewHolder.btOpenInYoutube.setVisibility(View.VISIBLE);
      // Opens the video's YouTube watch page through a chooser built from the video's YouTube ID.
      mViewHolder.btOpenInYoutube.setOnClickListener(view ->
      {
         startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video.getYoutubeID())), ""));
      });
   }

   @Override
   public void showLoadingSuccessful(final Video video)
   {
      // Starts indexing with the title, short text and share URL; onStop ends it.
      mSearchIndexer.startIndexing(video.getTitle(), video.getShortText(), video.getShareURL());

      mViewHolder.vgDetailLoadingError.setVisibility(View.GONE);
      mViewHolder.progress.setVisibility(View.GONE);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      this.getMenuInflater().inflate(R.menu.menu_share, menu);
      mMenuShare = menu.findItem(R.id.menuShare);
      return super.onCreateOptionsMenu(menu);
   }

   private void share(String url)
   {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, url);
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_video_subject));
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, ""));
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem item)
   {
      if (item.getItemId() == android.R.id.home)
      {
         onBackPressed();
         return true;
      }
      else if (item.getItemId() == R.id.menuShare && mVideoPresenter.getVideoDetail() != null)
      {
         share(mVideoPresenter.getVideoDetail().getShareURL());
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void showShareIntent(final Video video)
   {

      if (mShareActionProvider != null)
      {
         Intent sendIntent = new Intent();
         sendIntent.setAction(Intent.ACTION_SEND);
         sendIntent.putExtra(Intent.EXTRA_TEXT, video.getShareURL());
         sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_video_subject));
         sendIntent.setType("text/plain");
         mShareActionProvider.setShareIntent(sendIntent);
         mShareActionProvider.setOnShareTargetSelectedListener(new ZenlaliaShareTargetAnalyticsListener(video.getShareURL()));

         if (mMenuShare != null)
         {
            mMenuShare.setVisible(true);
         }
      }
   }

   private void initYoutubeFragment()
   {
      // Handles fullscreen requests from the embedded player by moving the player's view into
      // customViewContainer.
      mViewHolder.webView.setWebChromeClient(new WebChromeClient()
      {
         @Override
         public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
         {
            // The variant with an orientation delegates to the two-argument one, so both follow
            // the same rules.
            onShowCustomView(view, callback);
         }

         @Override
         public void onShowCustomView(View view, CustomViewCallback callback)
         {

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null)
            {
               callback.onCustomViewHidden();
               return;
            }

            // The height is saved before the WebView is hidden, so it can be restored after
            // fullscreen.
            mWebViewHeight = mViewHolder.webView.getHeight();

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mCustomView = view;
            mViewHolder.webView.setVisibility(View.GONE);
            mViewHolder.customViewContainer.setVisibility(View.VISIBLE);
            mViewHolder.customViewContainer.addView(view);
            customViewCallback = callback;
         }

         @Override
         public void onHideCustomView()
         {
            super.onHideCustomView();

            if (mCustomView == null)
            {
               return;
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            mViewHolder.webView.setVisibility(View.VISIBLE);
            mViewHolder.customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            mViewHolder.customViewContainer.removeView(mCustomView);
            // The callback saved on show is told the view is gone, as the WebView expects.
            customViewCallback.onCustomViewHidden();

            mViewHolder.webView.getLayoutParams().height = mWebViewHeight;
            mViewHolder.webView.invalidate();

            // Clearing this allows the next fullscreen request through the guard in
            // onShowCustomView.
            mCustomView = null;
         }

      });


      mViewHolder.webView.setWebViewClient(new WebViewClient()
      {
         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon)
         {
            super.onPageStarted(view, url, favicon);
         }

         @Override
         public void onPageFinished(WebView view, String url)
         {
            super.onPageFinished(view, url);
         }

         @Override
         public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error)
         {
            super.onReceivedError(view, request, error);
         }

         // Every click is handled here (both paths return true), so the WebView itself never
         // navigates away from the player page.
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url)
         {
            try
            {
               // A link with a YouTube ID is played in place; getYouTubeID throws for any other
               // link, which lands in the catch.
               String youtubeID = getYouTubeID(url);
               cueVideo(youtubeID);

               return true;
            }
            catch (IllegalArgumentException e)
            {
               // not a YouTube link, open it in the browser instead
            }

            // Links without a YouTube ID open in a browser activity.
            A3Intent.openBrowserActivity(VideoDetailActivity.this, url);

            return true;
         }

      });


      mViewHolder.webView.getSettings().setBuiltInZoomControls(false);
      mViewHolder.webView.getSettings().setSaveFormData(true);
      // The player page loaded by cueVideo needs JavaScript.
      mViewHolder.webView.getSettings().setJavaScriptEnabled(true);

      mVideoPresenter.onYoutubeInitializationCompleted();
   }

   private String getYouTubeID(String webURL)
   {
      Pattern youTubeUrlRegEx = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
      Matcher matcher = youTubeUrlRegEx.matcher(webURL);
      if (matcher.find())
      {
         return matcher.group();
      }
      else
      {
         throw new IllegalArgumentException("no youtube link provided");
      }
   }

   @Override
   protected void onPause()
   {
      // The WebView is paused before the activity, mirroring onResume.
      mViewHolder.webView.onPause();
      super.onPause();
   }

   @Override
   public void cueVideo(String videoID)
   {

      String html = A3Assets.readString(this, "youtube.html");

      // Every "VIDEO_ID" in the youtube.html asset is replaced with the ID, and the page is loaded
      // as inline data.
      html = html.replace("VIDEO_ID", videoID);
      mViewHolder.webView.loadData(html, "text/html", "utf-8");
   }

   @Override
   public void showLoadingStarted()
   {
      mViewHolder.cvRelatedVideos.setVisibility(View.VISIBLE);
      mViewHolder.progressRelated.setVisibility(View.VISIBLE);
   }

   @Override
   public void showRelatedVideos(final List<Video> result)
   {
      mViewHolder.progressRelated.setVisibility(View.GONE);
      mViewHolder.cvRelatedVideos.setVisibility(View.VISIBLE);
      mViewHolder.listRelatedVideos.setVisibility(View.VISIBLE);

      // The list is replaced rather than appended to, so repeated loads (retry) show no
      // duplicates.
      mRelatedAdapter.clear();
      mRelatedAdapter.setDataset(result);
   }

   @Override
   public void showDetailLoadingError()
   {
      mViewHolder.vgDetailLoadingError.setVisibility(View.VISIBLE);
   }

   @Override
   public void showRelatedError()
   {
      mViewHolder.cvRelatedVideos.setVisibility(View.GONE);
   }

   @Override
   public void showBackendError(final BaseResult result)
   {
      DialogUtils.showErrorDialog(this, result);
   }

   @Override
   public void onLoadNow()
   {
      loadData();
   }

   @Override
   public void trackLoading(final Video video)
   {
      // Sends the share URL as a page event to the application's analytics manager.
      ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent(video.getShareURL(), "RedCont/Nachrichten/Sonstiges");
   }
}
