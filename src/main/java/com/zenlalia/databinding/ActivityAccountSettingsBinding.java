/*
 * Holds typed references to the views of the account settings layout, so callers reach them as
 * fields instead of by repeated ID lookups. Either inflate method builds the layout and hands its
 * root to bind, or a caller passes an already inflated view straight to bind. bind looks up each
 * required child in turn and calls the private constructor only once all of them exist, so every
 * public field is set and non-null for the life of the object. The first absent view aborts
 * binding with an exception naming its ID.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Implements ViewBinding so code that handles bindings generically can ask any of them for its
 * root through getRoot.
 */
public final class ActivityAccountSettingsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot; it is a different object
   * from vgRoot, which bind finds beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and non-null because bind passes a view to the constructor
   * only after its lookup returned non-null.
   */
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etAboNumber;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final LinearLayout marketingAboLayout;

  @NonNull
  public final BezelImageView profileIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressWheel progressCountries;

  @NonNull
  public final ProgressWheel progressRegion;

  @NonNull
  public final SwitchCompat switchBusinessUser;

  @NonNull
  public final SwitchCompat switchClassifiedsNewsletter;

  @NonNull
  public final SwitchCompat switchGender;

  @NonNull
  public final SwitchCompat switchMarketingAbo;

  @NonNull
  public final SwitchCompat switchNewsletter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final LinearLayout vgRegion;

  @NonNull
  public final LinearLayout vgRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameter order must match the argument list in bind, because several parameters share a type
   * (four EditTexts, five SwitchCompats) and a swap would still compile.
   */
  private ActivityAccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText etAboNumber, @NonNull EditText etCity, @NonNull EditText etStreet,
      @NonNull EditText etZip, @NonNull LinearLayout marketingAboLayout,
      @NonNull BezelImageView profileIcon, @NonNull ProgressBar progress,
      @NonNull ProgressWheel progressCountries, @NonNull ProgressWheel progressRegion,
      @NonNull SwitchCompat switchBusinessUser, @NonNull SwitchCompat switchClassifiedsNewsletter,
      @NonNull SwitchCompat switchGender, @NonNull SwitchCompat switchMarketingAbo,
      @NonNull SwitchCompat switchNewsletter, @NonNull Toolbar toolbar, @NonNull TextView tvEmail,
      @NonNull TextView tvGender, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSelectedCountry, @NonNull TextView tvSelectedRegion,
      @NonNull LinearLayout vgRegion, @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etAboNumber = etAboNumber;
    this.etCity = etCity;
    this.etStreet = etStreet;
    this.etZip = etZip;
    this.marketingAboLayout = marketingAboLayout;
    this.profileIcon = profileIcon;
    this.progress = progress;
    this.progressCountries = progressCountries;
    this.progressRegion = progressRegion;
    this.switchBusinessUser = switchBusinessUser;
    this.switchClassifiedsNewsletter = switchClassifiedsNewsletter;
    this.switchGender = switchGender;
    this.switchMarketingAbo = switchMarketingAbo;
    this.switchNewsletter = switchNewsletter;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tvSelectedRegion = tvSelectedRegion;
    this.vgRegion = vgRegion;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout, not the inner vgRoot container.
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params for the root, while attaching is left to the next step, so root stays the
    // inflated layout rather than the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is the root of this layout and is a
   * LinearLayout, since the cast before the constructor call throws ClassCastException for any
   * other type.
   */
  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block stands in for deeply nested ifs: each lookup that returns null leaves the
    // block with id still holding the ID that failed, and leaving the block is the only way to
    // reach the throw below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if btSave exists but etAboNumber
      // does not, id ends as R.id.etAboNumber and btSave is discarded.
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etAboNumber;
      EditText etAboNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAboNumber == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etStreet;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etZip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.marketingAboLayout;
      LinearLayout marketingAboLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingAboLayout == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      BezelImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCountries;
      ProgressWheel progressCountries = ViewBindings.findChildViewById(rootView, id);
      if (progressCountries == null) {
        break missingId;
      }

      id = R.id.progressRegion;
      ProgressWheel progressRegion = ViewBindings.findChildViewById(rootView, id);
      if (progressRegion == null) {
        break missingId;
      }

      id = R.id.switchBusinessUser;
      SwitchCompat switchBusinessUser = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessUser == null) {
        break missingId;
      }

      id = R.id.switchClassifiedsNewsletter;
      SwitchCompat switchClassifiedsNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (switchClassifiedsNewsletter == null) {
        break missingId;
      }

      id = R.id.switchGender;
      SwitchCompat switchGender = ViewBindings.findChildViewById(rootView, id);
      if (switchGender == null) {
        break missingId;
      }

      id = R.id.switchMarketingAbo;
      SwitchCompat switchMarketingAbo = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketingAbo == null) {
        break missingId;
      }

      id = R.id.switchNewsletter;
      SwitchCompat switchNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (switchNewsletter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.tvSelectedRegion;
      TextView tvSelectedRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegion == null) {
        break missingId;
      }

      id = R.id.vgRegion;
      LinearLayout vgRegion = ViewBindings.findChildViewById(rootView, id);
      if (vgRegion == null) {
        break missingId;
      }

      id = R.id.vgRoot;
      LinearLayout vgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded.
      return new ActivityAccountSettingsBinding((LinearLayout) rootView, btSave, etAboNumber,
          etCity, etStreet, etZip, marketingAboLayout, profileIcon, progress, progressCountries,
          progressRegion, switchBusinessUser, switchClassifiedsNewsletter, switchGender,
          switchMarketingAbo, switchNewsletter, toolbar, tvEmail, tvGender, tvName, tvPhone,
          tvSelectedCountry, tvSelectedRegion, vgRegion, vgRoot);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message names the absent element instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound object or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
