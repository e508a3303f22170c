/*
 * Wraps custom_rangebar_view, a LinearLayout root holding an ExpansionLayout, two NumberPickerView
 * widgets and two TextViews, all reachable through public final fields. This class sets no values
 * or ranges on the pickers and does not tie pickerMin to pickerMax. It only guarantees that each
 * view exists with its declared type. bind resolves the five IDs in a fixed order and throws on
 * the first one missing.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.zenlalia.R;

public final class CustomRangebarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain reference; no expansion state is set or read here.
   */
  @NonNull
  public final ExpansionLayout expandable;

  @NonNull
  public final NumberPickerView pickerMax;

  @NonNull
  public final NumberPickerView pickerMin;

  @NonNull
  public final TextView tvSelectedValue;

  @NonNull
  public final TextView tvTitle;

  private CustomRangebarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionLayout expandable, @NonNull NumberPickerView pickerMax,
      @NonNull NumberPickerView pickerMin, @NonNull TextView tvSelectedValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandable = expandable;
    this.pickerMax = pickerMax;
    this.pickerMin = pickerMin;
    this.tvSelectedValue = tvSelectedValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRangebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRangebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply to the root. attachToParent
    // set to true then adds it, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.custom_rangebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRangebarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if pickerMin is missing, expandable and pickerMax were already found, id equals
    // R.id.pickerMin at the break, and tvSelectedValue and tvTitle are skipped. The exception
    // names pickerMin only.
    missingId: {
      id = R.id.expandable;
      ExpansionLayout expandable = ViewBindings.findChildViewById(rootView, id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.pickerMax;
      NumberPickerView pickerMax = ViewBindings.findChildViewById(rootView, id);
      if (pickerMax == null) {
        break missingId;
      }

      id = R.id.pickerMin;
      NumberPickerView pickerMin = ViewBindings.findChildViewById(rootView, id);
      if (pickerMin == null) {
        break missingId;
      }

      id = R.id.tvSelectedValue;
      TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomRangebarViewBinding((LinearLayout) rootView, expandable, pickerMax, pickerMin,
          tvSelectedValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
