/*
 * Holds typed references to the views of the fragment_profile layout, so callers reach each child
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind
 * resolves every required child id under the root in field order, and it builds the instance only
 * when all of them are found. The finished object keeps no other state, and each field is fixed at
 * construction.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; vgRoot holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is resolved by id under the root in bind and is set only through the
   * private constructor.
   */
  @NonNull
  public final Button btDeleteAccount;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final Button btResendActivation;

  @NonNull
  public final Button btShareApp;

  @NonNull
  public final LinearLayout llEmptyAccountRoot;

  /**
   * Typed as BezelImageView, so the view at profileIcon must be that class; bind's assignment
   * casts the lookup result and throws ClassCastException for any other type.
   */
  @NonNull
  public final BezelImageView profileIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvScreenName;

  @NonNull
  public final FrameLayout vgAccountNotActivated;

  /**
   * Declared as plain View, so any view class at vgHorizontalRuleMyGmm is accepted.
   */
  @NonNull
  public final View vgHorizontalRuleMyGmm;

  @NonNull
  public final LinearLayout vgMyClassifieds;

  @NonNull
  public final LinearLayout vgMyFavorites;

  @NonNull
  public final LinearLayout vgMyMerchants;

  @NonNull
  public final LinearLayout vgMyMessages;

  @NonNull
  public final LinearLayout vgMyOffers;

  @NonNull
  public final LinearLayout vgMyPhotos;

  @NonNull
  public final LinearLayout vgMySearchAgents;

  @NonNull
  public final LinearLayout vgMySettings;

  @NonNull
  public final FrameLayout vgProfileOptions;

  /**
   * Not looked up by id: it is the root view itself.
   */
  @NonNull
  public final LinearLayout vgRoot;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btDeleteAccount,
      @NonNull Button btLogout, @NonNull Button btResendActivation, @NonNull Button btShareApp,
      @NonNull LinearLayout llEmptyAccountRoot, @NonNull BezelImageView profileIcon,
      @NonNull Toolbar toolbar, @NonNull TextView tvMessages, @NonNull TextView tvScreenName,
      @NonNull FrameLayout vgAccountNotActivated, @NonNull View vgHorizontalRuleMyGmm,
      @NonNull LinearLayout vgMyClassifieds, @NonNull LinearLayout vgMyFavorites,
      @NonNull LinearLayout vgMyMerchants, @NonNull LinearLayout vgMyMessages,
      @NonNull LinearLayout vgMyOffers, @NonNull LinearLayout vgMyPhotos,
      @NonNull LinearLayout vgMySearchAgents, @NonNull LinearLayout vgMySettings,
      @NonNull FrameLayout vgProfileOptions, @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.btDeleteAccount = btDeleteAccount;
    this.btLogout = btLogout;
    this.btResendActivation = btResendActivation;
    this.btShareApp = btShareApp;
    this.llEmptyAccountRoot = llEmptyAccountRoot;
    this.profileIcon = profileIcon;
    this.toolbar = toolbar;
    this.tvMessages = tvMessages;
    this.tvScreenName = tvScreenName;
    this.vgAccountNotActivated = vgAccountNotActivated;
    this.vgHorizontalRuleMyGmm = vgHorizontalRuleMyGmm;
    this.vgMyClassifieds = vgMyClassifieds;
    this.vgMyFavorites = vgMyFavorites;
    this.vgMyMerchants = vgMyMerchants;
    this.vgMyMessages = vgMyMessages;
    this.vgMyOffers = vgMyOffers;
    this.vgMyPhotos = vgMyPhotos;
    this.vgMySearchAgents = vgMySearchAgents;
    this.vgMySettings = vgMySettings;
    this.vgProfileOptions = vgProfileOptions;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; the caller places getRoot into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only informs the root's layout params;
    // the addView call below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // With attachToParent true the root is added as the parent's last child, since addView without
    // an index appends.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs for both inflate paths, so a layout missing an id fails here, at
    // inflation time.
    return bind(root);
  }

  /**
   * Fails fast: a layout lacking any required id throws instead of giving a binding with null
   * fields. Lookups run in field order and stop at the first miss. For example, if btDeleteAccount
   * exists and btLogout does not, the message names com.zenlalia:id/btLogout.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.btDeleteAccount;
      Button btDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id; the break skips every later
      // lookup and the constructor call.
      if (btDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btLogout;
      Button btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.btResendActivation;
      Button btResendActivation = ViewBindings.findChildViewById(rootView, id);
      if (btResendActivation == null) {
        break missingId;
      }

      id = R.id.btShareApp;
      Button btShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btShareApp == null) {
        break missingId;
      }

      id = R.id.llEmptyAccountRoot;
      LinearLayout llEmptyAccountRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAccountRoot == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      BezelImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvScreenName;
      TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      id = R.id.vgAccountNotActivated;
      FrameLayout vgAccountNotActivated = ViewBindings.findChildViewById(rootView, id);
      if (vgAccountNotActivated == null) {
        break missingId;
      }

      id = R.id.vgHorizontalRuleMyGmm;
      View vgHorizontalRuleMyGmm = ViewBindings.findChildViewById(rootView, id);
      if (vgHorizontalRuleMyGmm == null) {
        break missingId;
      }

      id = R.id.vgMyClassifieds;
      LinearLayout vgMyClassifieds = ViewBindings.findChildViewById(rootView, id);
      if (vgMyClassifieds == null) {
        break missingId;
      }

      id = R.id.vgMyFavorites;
      LinearLayout vgMyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (vgMyFavorites == null) {
        break missingId;
      }

      id = R.id.vgMyMerchants;
      LinearLayout vgMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (vgMyMerchants == null) {
        break missingId;
      }

      id = R.id.vgMyMessages;
      LinearLayout vgMyMessages = ViewBindings.findChildViewById(rootView, id);
      if (vgMyMessages == null) {
        break missingId;
      }

      id = R.id.vgMyOffers;
      LinearLayout vgMyOffers = ViewBindings.findChildViewById(rootView, id);
      if (vgMyOffers == null) {
        break missingId;
      }

      id = R.id.vgMyPhotos;
      LinearLayout vgMyPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vgMyPhotos == null) {
        break missingId;
      }

      id = R.id.vgMySearchAgents;
      LinearLayout vgMySearchAgents = ViewBindings.findChildViewById(rootView, id);
      if (vgMySearchAgents == null) {
        break missingId;
      }

      id = R.id.vgMySettings;
      LinearLayout vgMySettings = ViewBindings.findChildViewById(rootView, id);
      if (vgMySettings == null) {
        break missingId;
      }

      id = R.id.vgProfileOptions;
      FrameLayout vgProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (vgProfileOptions == null) {
        break missingId;
      }

      // Only now is the root cast to LinearLayout: a missing child id is reported first, and a
      // root of another class throws ClassCastException once all lookups pass.
      LinearLayout vgRoot = (LinearLayout) rootView;

      return new FragmentProfileBinding((LinearLayout) rootView, btDeleteAccount, btLogout,
          btResendActivation, btShareApp, llEmptyAccountRoot, profileIcon, toolbar, tvMessages,
          tvScreenName, vgAccountNotActivated, vgHorizontalRuleMyGmm, vgMyClassifieds,
          vgMyFavorites, vgMyMerchants, vgMyMessages, vgMyOffers, vgMyPhotos, vgMySearchAgents,
          vgMySettings, vgProfileOptions, vgRoot);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
