/*
 * Binds the layout for creating a photo contest entry, giving typed access to its seven required
 * child views. inflate creates the view tree from R.layout.activity_new_photo_contest_entry and
 * passes its root to bind. bind resolves every child in order and throws at the first one that is
 * missing. The root must be a LinearLayout.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.ImageChooserLayout;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;

/**
 * Because the constructor is private and only bind calls it, every field of an instance refers to
 * a view that was found under the same root.
 */
public final class ActivityNewPhotoContestEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageChooserLayout imageChooserLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MissingPermissionView vgMissingPermission;

  @NonNull
  public final ScrollView vgScroller;

  /**
   * Stores references that bind has already checked for null. Nothing here looks views up again.
   */
  private ActivityNewPhotoContestEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText etDescription, @NonNull EditText etTitle,
      @NonNull ImageChooserLayout imageChooserLayout, @NonNull Toolbar toolbar,
      @NonNull MissingPermissionView vgMissingPermission, @NonNull ScrollView vgScroller) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imageChooserLayout = imageChooserLayout;
    this.toolbar = toolbar;
    this.vgMissingPermission = vgMissingPermission;
    this.vgScroller = vgScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPhotoContestEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true, the view is
   * added by hand and parent must not be null.
   */
  @NonNull
  public static ActivityNewPhotoContestEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_new_photo_contest_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in the order listed. The first lookup that returns null
   * skips to the exception after the block.
   */
  @NonNull
  public static ActivityNewPhotoContestEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imageChooserLayout;
      ImageChooserLayout imageChooserLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageChooserLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgMissingPermission;
      MissingPermissionView vgMissingPermission = ViewBindings.findChildViewById(rootView, id);
      if (vgMissingPermission == null) {
        break missingId;
      }

      // A ScrollView reached by id. It is separate from the LinearLayout root that getRoot
      // returns.
      id = R.id.vgScroller;
      ScrollView vgScroller = ViewBindings.findChildViewById(rootView, id);
      if (vgScroller == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root of any other class than LinearLayout
      // fails this cast.
      return new ActivityNewPhotoContestEntryBinding((LinearLayout) rootView, btSave, etDescription,
          etTitle, imageChooserLayout, toolbar, vgMissingPermission, vgScroller);
    }
    // Converts the last id tried into its resource name so the exception names the missing view.
    // Only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
