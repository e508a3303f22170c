/*
 * Concrete offer list model that adds chainable setters, lifecycle listener hooks and value
 * equality on top of GmmListEpoxyModel. Setters call onMutation before writing a field. The bind
 * hooks call validateStateHasNotChangedSinceAdded, so a model changed after addTo or during
 * binding is reported with the given message. Listeners are invoked around the superclass
 * callbacks. equals and hashCode give Epoxy's diffing a way to tell whether a row must be rebound,
 * and reset returns every added field to its empty value.
 */
package com.zenlalia.gui.gmm.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.BaseViewHolder;
import com.zenlalia.entities.gmm.Offer;

public class GmmListEpoxyModel_ extends GmmListEpoxyModel
    implements GeneratedModel<BaseViewHolder>, GmmListEpoxyModelBuilder {
  /**
   * The four listener fields start null and stay null unless set through onBind, onUnbind,
   * onVisibilityStateChanged or onVisibilityChanged. Each hook checks for null before calling its
   * listener.
   */
  private OnModelBoundListener<GmmListEpoxyModel_, BaseViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GmmListEpoxyModel_, BaseViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GmmListEpoxyModel_, BaseViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GmmListEpoxyModel_, BaseViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public GmmListEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug check sees the model once it is attached to the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BaseViewHolder dataBindingHolder,
      final int position) {
    // This check runs before the bind and catches changes made after addTo. Changes made during
    // the bind are caught by the check in handlePostBind, which uses a different message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BaseViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The listener runs first, so a listener that alters the model is also caught by this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GmmListEpoxyModel_ onBind(
      OnModelBoundListener<GmmListEpoxyModel_, BaseViewHolder> listener) {
    // onMutation comes before the assignment, so the mutation check runs while the field still
    // holds its old value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BaseViewHolder object) {
    // The superclass unbinds first and the listener is told afterwards. The visibility hooks below
    // use the opposite order and notify the listener before the superclass.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GmmListEpoxyModel_ onUnbind(
      OnModelUnboundListener<GmmListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GmmListEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GmmListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GmmListEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GmmListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GmmListEpoxyModel_ spanSize(int spanSize) {
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public GmmListEpoxyModel_ layoutID(int layoutID) {
    onMutation();
    super.setLayoutID(layoutID);
    return this;
  }

  public int layoutID() {
    return super.getLayoutID();
  }

  @Override
  public GmmListEpoxyModel_ item(Offer item) {
    onMutation();
    // The Offer is stored by reference, so later changes to that Offer object alter what this
    // model shows and what it compares equal to.
    this.item = item;
    return this;
  }

  public Offer item() {
    return item;
  }

  @Override
  public GmmListEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GmmListEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GmmListEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BaseViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a fresh BaseViewHolder built with no arguments.
    return new BaseViewHolder();
  }

  @Override
  public GmmListEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Span size and layout id go back to 0 and item to null before super.reset clears the
    // inherited state.
    super.setSpanSize(0);
    super.setLayoutID(0);
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GmmListEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GmmListEpoxyModel_ that = (GmmListEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Two models that differ only in which
    // listener instance they hold are therefore equal and are not rebound for that reason.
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
    if (getSpanSize() != that.getSpanSize()) {
      return false;
    }
    if (getLayoutID() != that.getLayoutID()) {
      return false;
    }
    // item is compared with Offer.equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which checks only whether a listener is present.
    // Example: with super hash h, only the bound listener set, span size 2, layout id 0 and a null
    // item, the result is ((((((h*31+1)*31+0)*31+0)*31+0)*31+2)*31+0)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSpanSize();
    result = 31 * result + getLayoutID();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; spanSize, layoutID and item are followed by the superclass's own
    // text.
    return "GmmListEpoxyModel_{" +
        "spanSize=" + getSpanSize() +
        ", layoutID=" + getLayoutID() +
        ", item=" + item +
        "}" + super.toString();
  }
}
