/*
 * Concrete model for a home-screen title row, adding optional bind, unbind and visibility
 * listeners and a fluent item setter to HomeTitleModel. Setters call onMutation before writing, so
 * later edits to a model that is already added can be detected. The pre-bind and post-bind hooks
 * check that the state still matches what it was at addTo. Listeners run alongside the parent's
 * own unbind and visibility handling. equals and hashCode cover the item text plus only whether
 * each listener is set.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.R;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

public class HomeTitleModel_ extends HomeTitleModel implements GeneratedModel<ViewBindingHolder>, HomeTitleModelBuilder {
  /**
   * Each listener stays null until its setter is called, and each hook invokes it only when it is
   * set.
   */
  private OnModelBoundListener<HomeTitleModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeTitleModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeTitleModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeTitleModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public HomeTitleModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo, so the bind-time checks compare against the state the model had
    // once it was added.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) overrides it.
    return R.layout.item_home_title;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder holder,
      final int position) {
    // Rejects a model whose fields changed after addTo, because the controller diffed the earlier
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, int position) {
    // The listener runs before the second check, so a listener that edits the model during binding
    // is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeTitleModel_ onBind(
      OnModelBoundListener<HomeTitleModel_, ViewBindingHolder> listener) {
    // onMutation precedes the write, so an illegal change is reported before the field is
    // overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The parent unbinds first and the listener runs after it. The visibility hooks below use the
    // opposite order.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public HomeTitleModel_ onUnbind(
      OnModelUnboundListener<HomeTitleModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    // The listener is notified before the parent handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public HomeTitleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeTitleModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public HomeTitleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeTitleModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeTitleModel_ item(String item) {
    // onMutation is called before the item changes, as in every setter here.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * The getter skips onMutation, so reading the item is never treated as a change.
   */
  public String item() {
    return item;
  }

  /**
   * The id, layout, span-size, show and hide overrides delegate to the parent and only narrow the
   * return type to HomeTitleModel_, so chaining into item() still works.
   */
  @Override
  public HomeTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeTitleModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public HomeTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeTitleModel_ reset() {
    // Nulls every listener and the item before the parent resets its own state, so a reused
    // instance starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeTitleModel_)) {
      return false;
    }
    // The parent's fields are compared first, and any difference there returns false at once.
    if (!super.equals(o)) {
      return false;
    }
    HomeTitleModel_ that = (HomeTitleModel_) o;
    // Only the presence of each listener matters. Two models with different non-null unbind
    // listeners still pass this check.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The item is compared by String.equals, so two separate strings with the same text count as
    // equal. A null item equals only another null item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 or 0, and the item adds its string hash. Example:
    // parent hash h, no listeners and a null item give 31h, 31²h and so on up to 31^5·h, wrapping
    // on int overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only the item text, followed by the parent's description.
    return "HomeTitleModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
