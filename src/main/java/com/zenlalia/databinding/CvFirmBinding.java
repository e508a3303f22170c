/*
 * Binds the cv_firm layout: a LinearLayout root with a watchlist ImageButton, call, mail and web
 * buttons, two nested LinearLayouts, a FrameLayout named map, an A3FixedAspectRatioLayout and four
 * address texts. inflate creates the tree from R.layout.cv_firm and passes the root to bind. bind
 * resolves the twelve children in field order and constructs the binding only if all are present.
 * A failure at any step ends in a NullPointerException naming the first absent ID, so a caller
 * never receives a binding with null fields.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.zenlalia.R;

public final class CvFirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btWatchlist;

  @NonNull
  public final Button btnFirmCall;

  @NonNull
  public final Button btnFirmMail;

  @NonNull
  public final Button btnFirmWeb;

  @NonNull
  public final LinearLayout llFirm;

  @NonNull
  public final LinearLayout llFirmAction;

  /**
   * Only the container is held here; nothing in this class puts content into it.
   */
  @NonNull
  public final FrameLayout map;

  /**
   * The view with this ID in cv_firm must be an A3FixedAspectRatioLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final A3FixedAspectRatioLayout rlFirm;

  @NonNull
  public final TextView tvFirmAddress;

  @NonNull
  public final TextView tvFirmName;

  @NonNull
  public final TextView tvFirmPlace;

  @NonNull
  public final TextView tvFirmZip;

  private CvFirmBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btWatchlist,
      @NonNull Button btnFirmCall, @NonNull Button btnFirmMail, @NonNull Button btnFirmWeb,
      @NonNull LinearLayout llFirm, @NonNull LinearLayout llFirmAction, @NonNull FrameLayout map,
      @NonNull A3FixedAspectRatioLayout rlFirm, @NonNull TextView tvFirmAddress,
      @NonNull TextView tvFirmName, @NonNull TextView tvFirmPlace, @NonNull TextView tvFirmZip) {
    this.rootView = rootView;
    this.btWatchlist = btWatchlist;
    this.btnFirmCall = btnFirmCall;
    this.btnFirmMail = btnFirmMail;
    this.btnFirmWeb = btnFirmWeb;
    this.llFirm = llFirm;
    this.llFirmAction = llFirmAction;
    this.map = map;
    this.rlFirm = rlFirm;
    this.tvFirmAddress = tvFirmAddress;
    this.tvFirmName = tvFirmName;
    this.tvFirmPlace = tvFirmPlace;
    this.tvFirmZip = tvFirmZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvFirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here; attaching is a separate step, so one bind path serves both
    // cases.
    View root = inflater.inflate(R.layout.cv_firm, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvFirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup. For example, if map is absent after llFirmAction
    // succeeded, the break leaves id equal to R.id.map and the message names it.
    missingId: {
      id = R.id.btWatchlist;
      ImageButton btWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btWatchlist == null) {
        break missingId;
      }

      id = R.id.btnFirmCall;
      Button btnFirmCall = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmCall == null) {
        break missingId;
      }

      id = R.id.btnFirmMail;
      Button btnFirmMail = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmMail == null) {
        break missingId;
      }

      id = R.id.btnFirmWeb;
      Button btnFirmWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmWeb == null) {
        break missingId;
      }

      id = R.id.llFirm;
      LinearLayout llFirm = ViewBindings.findChildViewById(rootView, id);
      if (llFirm == null) {
        break missingId;
      }

      id = R.id.llFirmAction;
      LinearLayout llFirmAction = ViewBindings.findChildViewById(rootView, id);
      if (llFirmAction == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rlFirm;
      A3FixedAspectRatioLayout rlFirm = ViewBindings.findChildViewById(rootView, id);
      if (rlFirm == null) {
        break missingId;
      }

      id = R.id.tvFirmAddress;
      TextView tvFirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmAddress == null) {
        break missingId;
      }

      id = R.id.tvFirmName;
      TextView tvFirmName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmName == null) {
        break missingId;
      }

      id = R.id.tvFirmPlace;
      TextView tvFirmPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmPlace == null) {
        break missingId;
      }

      id = R.id.tvFirmZip;
      TextView tvFirmZip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmZip == null) {
        break missingId;
      }

      // Because the cast to LinearLayout happens here, a root of another type fails only after all
      // twelve lookups have succeeded.
      return new CvFirmBinding((LinearLayout) rootView, btWatchlist, btnFirmCall, btnFirmMail,
          btnFirmWeb, llFirm, llFirmAction, map, rlFirm, tvFirmAddress, tvFirmName, tvFirmPlace,
          tvFirmZip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
