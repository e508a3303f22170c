package com.zenlalia.gui.all.fragment.views;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenlalia.R;

/**
 * Uses the same platform ids as ZenlaliaWebFragment, so both must match one layout.
 */
public class ZenlaliaWebFragmentViews {

  public final FrameLayout rootView;
  public final ProgressBar progress;
  public final WebView content;

  public ZenlaliaWebFragmentViews(View view) {
    rootView = (FrameLayout) view.findViewById(R.id.rootView);
    progress = (ProgressBar) view.findViewById(android.R.id.progress);
    content = (WebView) view.findViewById(android.R.id.content);
  }
}
