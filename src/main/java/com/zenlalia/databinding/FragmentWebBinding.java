/*
 * Binds the fragment_web layout: a FrameLayout root with a WebView and a ProgressBar that use the
 * platform ids android.R.id.content and android.R.id.progress rather than app ids. bind looks them
 * up in that order. It then stores the root twice: in the private rootView_, returned by getRoot,
 * and in the public rootView field.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final WebView content;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the same FrameLayout as rootView_; the underscore on the private field keeps the two
   * names apart.
   */
  @NonNull
  public final FrameLayout rootView;

  private FragmentWebBinding(@NonNull FrameLayout rootView_, @NonNull WebView content,
      @NonNull ProgressBar progress, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.content = content;
    this.progress = progress;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because these are platform ids, a miss reports a name in the android package, such as
      // android:id/content, not the app package.
      id = android.R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      FrameLayout rootView_ = (FrameLayout) rootView;

      // Both root arguments are the same view, so getRoot() and the rootView field refer to one
      // object.
      return new FragmentWebBinding((FrameLayout) rootView, content, progress, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
