/*
 * Binds the include_home_video_buttons layout, whose views go straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds them to parent and binds parent
 * itself, so getRoot returns that parent. bind requires btMyProfile, btMyWatchlist and
 * btNewClassified but lets btMyClassifieds be absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class IncludeHomeVideoButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when no view with this id is under the root, since bind takes it without a check; test it
   * before use.
   */
  @NonNull
  public final Button btMyClassifieds;

  @NonNull
  public final Button btMyProfile;

  @NonNull
  public final Button btMyWatchlist;

  @NonNull
  public final Button btNewClassified;

  private IncludeHomeVideoButtonsBinding(@NonNull View rootView, @NonNull Button btMyClassifieds,
      @NonNull Button btMyProfile, @NonNull Button btMyWatchlist, @NonNull Button btNewClassified) {
    this.rootView = rootView;
    this.btMyClassifieds = btMyClassifieds;
    this.btMyProfile = btMyProfile;
    this.btMyWatchlist = btMyWatchlist;
    this.btNewClassified = btNewClassified;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built through inflate, this is the parent that was passed in, not an inflated view.
    return rootView;
  }

  @NonNull
  public static IncludeHomeVideoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind must search parent
    // for the ids.
    inflater.inflate(R.layout.include_home_video_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeHomeVideoButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; btMyClassifieds is optional.
    int id;
    missingId: {
      // This lookup does not touch id, so an absent btMyClassifieds never becomes the name in the
      // exception.
      Button btMyClassifieds = ViewBindings.findChildViewById(rootView, R.id.btMyClassifieds);
      id = R.id.btMyProfile;
      Button btMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btMyProfile == null) {
        break missingId;
      }

      id = R.id.btMyWatchlist;
      Button btMyWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btMyWatchlist == null) {
        break missingId;
      }

      id = R.id.btNewClassified;
      Button btNewClassified = ViewBindings.findChildViewById(rootView, id);
      if (btNewClassified == null) {
        break missingId;
      }

      return new IncludeHomeVideoButtonsBinding(rootView, btMyClassifieds, btMyProfile,
          btMyWatchlist, btNewClassified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
