/*
 * Looks up the main drawer screen's views by ID once and keeps them in final fields, so the
 * activity reads them from here instead of searching again. The lookups are made against the
 * activity's current content view, so the holder must be created after setContentView. If it is
 * created before, or an ID is missing from the layout, findViewById returns null and that field
 * stays null.
 */
package com.zenlalia.gui.start.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.HackyDrawerLayout;

public class MainNavigationDrawerActivityViewHolder
{
   public final HackyDrawerLayout drawerLayout;
   public final RelativeLayout rlContainer;
   public final FrameLayout llAll;
   public final FrameLayout container;
   public final LinearLayout llBaseError;
   public final TextView tvBaseError;

   public final Button btRetry;
   public final NavigationView navigationView;


   /**
    * Each field is resolved once here; none of them can be reassigned afterwards.
    */
   public MainNavigationDrawerActivityViewHolder(final Activity activity)
   {
      drawerLayout = activity.findViewById(R.id.drawerLayout);
      rlContainer = activity.findViewById(R.id.rlContainer);
      llAll = activity.findViewById(R.id.llAll);
      container = activity.findViewById(R.id.container);
      llBaseError = activity.findViewById(R.id.llBaseError);
      tvBaseError = activity.findViewById(R.id.tvBaseError);
      btRetry = activity.findViewById(R.id.btRetry);
      navigationView = activity.findViewById(R.id.navigationView);
   }
}
