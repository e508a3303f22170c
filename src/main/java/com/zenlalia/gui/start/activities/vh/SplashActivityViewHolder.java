/*
 * Collects the splash screen's title, subtitle, logo and progress wheel by ID into final fields;
 * like any findViewById lookup, it needs the layout set first or the fields are null.
 */
package com.zenlalia.gui.start.activities.vh;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SplashActivityViewHolder
{
   public final TextView tvTitle;
   public final TextView tvSubtitle;
   public final ImageView ivLogo;
   public final ProgressWheel progress;


   public SplashActivityViewHolder(final Activity activity)
   {

      tvTitle = activity.findViewById(R.id.tvTitle);
      tvSubtitle = activity.findViewById(R.id.tvSubtitle);
      ivLogo = activity.findViewById(R.id.ivLogo);

      progress = activity.findViewById(R.id.progress);
   }
}
