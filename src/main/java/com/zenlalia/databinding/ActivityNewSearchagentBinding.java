/*
 * Binds the layout for creating a search agent, with typed fields for a title field, two
 * notification switches, a toggle group holding two buttons, and a save button. Both inflate
 * overloads inflate R.layout.activity_new_searchagent and defer to bind. bind looks up all seven
 * views in a fixed order and fails at the first missing one, so an instance never has an unset
 * field. The root must be a LinearLayout.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlalia.R;

public final class ActivityNewSearchagentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDaily;

  @NonNull
  public final Button btImmediatelly;

  /**
   * Typed as MaterialButton, unlike btDaily and btImmediatelly, which are plain Buttons. A view
   * under this id that is not a MaterialButton fails the cast in bind.
   */
  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final EditText etTitle;

  /**
   * A MaterialButtonToggleGroup. Its children are not bound through it: btDaily and btImmediatelly
   * are found separately by id.
   */
  @NonNull
  public final MaterialButtonToggleGroup notificationToggleGroup;

  @NonNull
  public final SwitchMaterial switchAppNotification;

  @NonNull
  public final SwitchMaterial switchEmailNotification;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNewSearchagentBinding(@NonNull LinearLayout rootView, @NonNull Button btDaily,
      @NonNull Button btImmediatelly, @NonNull MaterialButton btSave, @NonNull EditText etTitle,
      @NonNull MaterialButtonToggleGroup notificationToggleGroup,
      @NonNull SwitchMaterial switchAppNotification,
      @NonNull SwitchMaterial switchEmailNotification) {
    this.rootView = rootView;
    this.btDaily = btDaily;
    this.btImmediatelly = btImmediatelly;
    this.btSave = btSave;
    this.etTitle = etTitle;
    this.notificationToggleGroup = notificationToggleGroup;
    this.switchAppNotification = switchAppNotification;
    this.switchEmailNotification = switchEmailNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchagentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is the layout root. If attachToParent
    // is true, it is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_searchagent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup. On a failed lookup, the break leaves id pointing
   * at the missing view, and the code after the block reports it.
   */
  @NonNull
  public static ActivityNewSearchagentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btDaily;
      Button btDaily = ViewBindings.findChildViewById(rootView, id);
      if (btDaily == null) {
        break missingId;
      }

      id = R.id.btImmediatelly;
      Button btImmediatelly = ViewBindings.findChildViewById(rootView, id);
      if (btImmediatelly == null) {
        break missingId;
      }

      id = R.id.btSave;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.notificationToggleGroup;
      // Like every lookup here, this one searches only the views below rootView. A matching id on
      // the root itself would not be found.
      MaterialButtonToggleGroup notificationToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggleGroup == null) {
        break missingId;
      }

      id = R.id.switchAppNotification;
      SwitchMaterial switchAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchAppNotification == null) {
        break missingId;
      }

      id = R.id.switchEmailNotification;
      SwitchMaterial switchEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailNotification == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws a ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityNewSearchagentBinding((LinearLayout) rootView, btDaily, btImmediatelly,
          btSave, etTitle, notificationToggleGroup, switchAppNotification, switchEmailNotification);
    }
    // Builds the exception message from the resource name of the failing id, for example one
    // ending in id/btDaily if that button was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
