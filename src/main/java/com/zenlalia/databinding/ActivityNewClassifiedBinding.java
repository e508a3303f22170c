/*
 * Wraps the view tree of the new-classified form so callers can reach its 25 required child views
 * through typed fields instead of looking each one up by id. Both inflate overloads inflate
 * R.layout.activity_new_classified and hand the resulting root to bind. bind resolves every child
 * view in a fixed order and builds the instance only when all of them are present. A single
 * missing view stops the lookup and raises an exception, so a caller never holds a partly filled
 * binding. The root must be a LinearLayout, or the final cast fails.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.ImageChooserLayout;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Instances can only come from bind, because the constructor is private, so every public field
 * already points at a view that was found under the same root.
 */
public final class ActivityNewClassifiedBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout. Unlike the child views it is not a public
   * field and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageChooserLayout imageChooserLayout;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSubCategory;

  @NonNull
  public final ProgressWheel progressCategories;

  @NonNull
  public final ProgressWheel progressPrice;

  @NonNull
  public final ProgressWheel progressSubCategories;

  @NonNull
  public final SwitchCompat switchAddress;

  @NonNull
  public final SwitchCompat switchPhone;

  @NonNull
  public final SwitchCompat switchType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectedCategory;

  @NonNull
  public final TextView tvSelectedSubCategory;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSpamDescription;

  @NonNull
  public final TextView tvSpamTitle;

  @NonNull
  public final MissingPermissionView vgMissingPermission;

  @NonNull
  public final LinearLayout vgPhoneNumber;

  /**
   * This ScrollView is found by id below the root. It is a different view from rootView, which is
   * the outer LinearLayout that getRoot returns.
   */
  @NonNull
  public final ScrollView vgRoot;

  @NonNull
  public final CardView vgSpam;

  /**
   * Only stores references. The non-null checks were already made in bind, which is the only
   * caller.
   */
  private ActivityNewClassifiedBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText etDescription, @NonNull EditText etPrice, @NonNull EditText etTitle,
      @NonNull ImageChooserLayout imageChooserLayout, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llSubCategory, @NonNull ProgressWheel progressCategories,
      @NonNull ProgressWheel progressPrice, @NonNull ProgressWheel progressSubCategories,
      @NonNull SwitchCompat switchAddress, @NonNull SwitchCompat switchPhone,
      @NonNull SwitchCompat switchType, @NonNull Toolbar toolbar, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvSearch, @NonNull TextView tvSelectedCategory,
      @NonNull TextView tvSelectedSubCategory, @NonNull TextView tvSell,
      @NonNull TextView tvSpamDescription, @NonNull TextView tvSpamTitle,
      @NonNull MissingPermissionView vgMissingPermission, @NonNull LinearLayout vgPhoneNumber,
      @NonNull ScrollView vgRoot, @NonNull CardView vgSpam) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etDescription = etDescription;
    this.etPrice = etPrice;
    this.etTitle = etTitle;
    this.imageChooserLayout = imageChooserLayout;
    this.llCategory = llCategory;
    this.llSubCategory = llSubCategory;
    this.progressCategories = progressCategories;
    this.progressPrice = progressPrice;
    this.progressSubCategories = progressSubCategories;
    this.switchAddress = switchAddress;
    this.switchPhone = switchPhone;
    this.switchType = switchType;
    this.toolbar = toolbar;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSearch = tvSearch;
    this.tvSelectedCategory = tvSelectedCategory;
    this.tvSelectedSubCategory = tvSelectedSubCategory;
    this.tvSell = tvSell;
    this.tvSpamDescription = tvSpamDescription;
    this.tvSpamTitle = tvSpamTitle;
    this.vgMissingPermission = vgMissingPermission;
    this.vgPhoneNumber = vgPhoneNumber;
    this.vgRoot = vgRoot;
    this.vgSpam = vgSpam;
  }

  /**
   * Returns the same root that bind received, so a caller can pass it to setContentView or add it
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container to build layout params from, so
   * layout_* attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityNewClassifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from that parent. Whether
   * the view is actually added is decided separately by attachToParent.
   */
  @NonNull
  public static ActivityNewClassifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the root view, not the parent, comes back from
    // inflate and can be passed to bind.
    View root = inflater.inflate(R.layout.activity_new_classified, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException. The view is added before bind runs, so it stays in the parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup starts from rootView but only searches the views below it, never rootView itself.
   * The first id that cannot be found ends the method with an exception, and no binding is
   * returned.
   */
  @NonNull
  public static ActivityNewClassifiedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Falling through this labeled block means a view was missing. The only normal exit is the
    // return at its end.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.btSave;
      // findChildViewById returns whatever type the variable expects. If a view exists under this
      // id but has another class, a ClassCastException is thrown here rather than the missing-view
      // error.
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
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

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llSubCategory;
      LinearLayout llSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategory == null) {
        break missingId;
      }

      id = R.id.progressCategories;
      ProgressWheel progressCategories = ViewBindings.findChildViewById(rootView, id);
      if (progressCategories == null) {
        break missingId;
      }

      id = R.id.progressPrice;
      ProgressWheel progressPrice = ViewBindings.findChildViewById(rootView, id);
      if (progressPrice == null) {
        break missingId;
      }

      id = R.id.progressSubCategories;
      ProgressWheel progressSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (progressSubCategories == null) {
        break missingId;
      }

      id = R.id.switchAddress;
      SwitchCompat switchAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchAddress == null) {
        break missingId;
      }

      id = R.id.switchPhone;
      SwitchCompat switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switchType;
      SwitchCompat switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategory;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tvSelectedSubCategory;
      TextView tvSelectedSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSubCategory == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSpamDescription;
      TextView tvSpamDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamDescription == null) {
        break missingId;
      }

      id = R.id.tvSpamTitle;
      TextView tvSpamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamTitle == null) {
        break missingId;
      }

      id = R.id.vgMissingPermission;
      MissingPermissionView vgMissingPermission = ViewBindings.findChildViewById(rootView, id);
      if (vgMissingPermission == null) {
        break missingId;
      }

      id = R.id.vgPhoneNumber;
      LinearLayout vgPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (vgPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vgRoot;
      ScrollView vgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }

      id = R.id.vgSpam;
      CardView vgSpam = ViewBindings.findChildViewById(rootView, id);
      if (vgSpam == null) {
        break missingId;
      }

      // All 25 lookups passed. The cast requires the inflated layout's root element to be a
      // LinearLayout.
      return new ActivityNewClassifiedBinding((LinearLayout) rootView, btSave, etDescription,
          etPrice, etTitle, imageChooserLayout, llCategory, llSubCategory, progressCategories,
          progressPrice, progressSubCategories, switchAddress, switchPhone, switchType, toolbar,
          tvPriceLabel, tvSearch, tvSelectedCategory, tvSelectedSubCategory, tvSell,
          tvSpamDescription, tvSpamTitle, vgMissingPermission, vgPhoneNumber, vgRoot, vgSpam);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, if
    // etPrice is absent, id is R.id.etPrice and the message ends in id/etPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. After it is restored, a later view in the lookup
    // order may surface the same error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
