package com.zenlalia.gui.transitions;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface TransitionsContract
{
   /**
    * Implementations decide when View.onLoadNow runs, so loading can wait for any entry
    * transition.
    */
   interface Presenter
   {
      /**
       * sets no transitions for inside view calling
       */
      void setNoTransitions();

      /**
       * Handle trigger for setting up the activity, regard to all settings, after all transitions
       * are finished (e.g. onLoadNow should not be called before the transition is completed)
       * e.g. if no special transition should be played __DO__ call onLoadNow instantly
       */
      void handleInitialLoading();

   }

   /**
    * Marked functional so a view can be given as a lambda or method reference.
    */
   @FunctionalInterface
   interface View
   {
      /**
       * instantly load now the presenter should load data, now!
       */
      void onLoadNow();
   }
}
