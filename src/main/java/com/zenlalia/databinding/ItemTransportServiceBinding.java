/*
 * Wraps the item_transport_service layout in a holder with typed references to its LinearLayout
 * root and its image and text children, so callers do not repeat view lookups. Callers either use
 * inflate, which builds the layout and then passes it to bind, or call bind directly on a view
 * inflated elsewhere. Both paths return a holder whose fields are final and stay fixed for its
 * lifetime.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ItemTransportServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransportService;

  @NonNull
  public final TextView tvTransportService;

  private ItemTransportServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTransportService, @NonNull TextView tvTransportService) {
    this.rootView = rootView;
    this.ivTransportService = ivTransportService;
    this.tvTransportService = tvTransportService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params and does not attach
    // the view; attaching is done by addView below, so both branches end in the same bind call.
    View root = inflater.inflate(R.layout.item_transport_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is absent and the block is left,
    // id names that view; a missing text view gives a message ending in :id/tvTransportService.
    missingId: {
      id = R.id.ivTransportService;
      ImageView ivTransportService = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportService == null) {
        break missingId;
      }

      id = R.id.tvTransportService;
      TextView tvTransportService = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportService == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here rather than the missing-view error.
      return new ItemTransportServiceBinding((LinearLayout) rootView, ivTransportService,
          tvTransportService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
