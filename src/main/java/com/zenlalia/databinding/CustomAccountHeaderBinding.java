/*
 * Wraps the custom_account_header layout in one object holding typed references to its views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the settings
 * button, the profile icon and two text views by ID, and throws if any of them is absent. The root
 * LinearLayout is stored twice: as rootView, returned by getRoot, and as llAccountHeader.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public final class CustomAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btSettings;

  @NonNull
  public final LinearLayout llAccountHeader;

  @NonNull
  public final BezelImageView profileIcon;

  @NonNull
  public final TextView tvClassifiedsCount;

  @NonNull
  public final TextView tvScreenName;

  private CustomAccountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btSettings, @NonNull LinearLayout llAccountHeader,
      @NonNull BezelImageView profileIcon, @NonNull TextView tvClassifiedsCount,
      @NonNull TextView tvScreenName) {
    this.rootView = rootView;
    this.btSettings = btSettings;
    this.llAccountHeader = llAccountHeader;
    this.profileIcon = profileIcon;
    this.tvClassifiedsCount = tvClassifiedsCount;
    this.tvScreenName = tvScreenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is left to the addView call below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if btSettings is present but profileIcon is absent, the message
    // names profileIcon and the two text views are never searched.
    missingId: {
      id = R.id.btSettings;
      ImageButton btSettings = ViewBindings.findChildViewById(rootView, id);
      if (btSettings == null) {
        break missingId;
      }

      // The root itself serves as llAccountHeader, so no lookup is done for it. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llAccountHeader = (LinearLayout) rootView;

      id = R.id.profileIcon;
      BezelImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.tvClassifiedsCount;
      TextView tvClassifiedsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifiedsCount == null) {
        break missingId;
      }

      id = R.id.tvScreenName;
      TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      return new CustomAccountHeaderBinding((LinearLayout) rootView, btSettings, llAccountHeader,
          profileIcon, tvClassifiedsCount, tvScreenName);
    }
    // getResourceName turns the numeric ID back into its resource name, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
