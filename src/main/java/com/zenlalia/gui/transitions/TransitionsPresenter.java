package com.zenlalia.gui.transitions;

import android.os.Handler;
import android.transition.Transition;

import androidx.appcompat.app.AppCompatActivity;

import at.norvatix.a3utilities.A3Device;

import com.zenlalia.classes.listener.SimpleTransitionListener;

public class TransitionsPresenter implements TransitionsContract.Presenter
{

   /**
    * Fallback delay: data loads after 1200 ms even if the shared element transition never reports
    * its end.
    */
   public static final int DELAY_MILLIS = 1200;
   private TransitionsContract.View mViews;
   private boolean mDoTransitions = true;
   private Handler mHandler = new Handler();
   private AppCompatActivity mActivity;

   private boolean mFallbackLoaded = false;

   private Runnable mLoadDataRunnable = () ->
   {
      mFallbackLoaded = true;
      mViews.onLoadNow();
   };

   public TransitionsPresenter(final AppCompatActivity activity, final TransitionsContract.View views)
   {
      mViews = views;
      mActivity = activity;

      // Postpones the enter transition from construction on. The activity must later start it
      // itself, or the transition keeps waiting.
      activity.supportPostponeEnterTransition();
   }

   @Override
   public void setNoTransitions()
   {
      mDoTransitions = false;
   }

   @Override
   public void handleInitialLoading()
   {
      // Shared element transitions need Lollipop. Below that, or after setNoTransitions, loading
      // starts at once; so it does when the window has no shared element transition to wait for.
      if (mDoTransitions && A3Device.isLollipopOrAbove()
              && mActivity.getWindow().getSharedElementEnterTransition() != null)
      {
         setTransitionListener();
      }
      else
      {
         mViews.onLoadNow();
      }
   }

   private void setTransitionListener()
   {
      mHandler.postDelayed(mLoadDataRunnable, DELAY_MILLIS);

      Transition enterTransition = mActivity.getWindow().getSharedElementEnterTransition();
      // Without a shared element transition (a theme without content transitions) only the
      // delayed fallback above starts the loading.
      if (enterTransition == null)
      {
         return;
      }
      enterTransition.addListener(new SimpleTransitionListener()
      {
         @Override
         public void onTransitionEnd(final Transition transition)
         {
            // Cancels the fallback and detaches this listener, so a later transition of this
            // window does not trigger another load.
            mHandler.removeCallbacks(mLoadDataRunnable);
            mActivity.getWindow().getSharedElementEnterTransition().removeListener(this);

            if (!mFallbackLoaded)
            {
               mViews.onLoadNow();
            }
         }
      });
   }
}
