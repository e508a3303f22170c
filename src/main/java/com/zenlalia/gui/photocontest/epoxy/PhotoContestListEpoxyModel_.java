/*
 * Wraps the photo contest list item model with chainable setters, optional bind, unbind and
 * visibility listeners, and value-based equality for use in an Epoxy controller. Each setter calls
 * onMutation() before changing a field, so Epoxy can reject changes once the model has been added.
 * addTo records the model's state, and handlePreBind and handlePostBind check it has not changed
 * since. The equality and hash used by Epoxy's diffing compare span size, layout ID, the item and
 * only whether each listener is set.
 */
package com.zenlalia.gui.photocontest.epoxy;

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
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;

public class PhotoContestListEpoxyModel_ extends PhotoContestListEpoxyModel implements GeneratedModel<BaseViewHolder>, PhotoContestListEpoxyModelBuilder {
  /**
   * Optional callbacks; null means the matching hook does nothing extra. Only their presence, not
   * their identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<PhotoContestListEpoxyModel_, BaseViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoContestListEpoxyModel_, BaseViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PhotoContestListEpoxyModel_, BaseViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PhotoContestListEpoxyModel_, BaseViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later bind checks can detect changes made after
    // this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BaseViewHolder object,
      final int position) {
    // Fails if any field changed between addTo and binding, using the state captured in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BaseViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that changes the model is
      // caught as a change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoContestListEpoxyModel_ onBind(
      OnModelBoundListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener) {
    // Runs before the field is assigned, so a model that is already added to a controller is
    // flagged before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BaseViewHolder object) {
    // The superclass unbinds the holder first, and the listener then sees the already-unbound
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PhotoContestListEpoxyModel_ onUnbind(
      OnModelUnboundListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the superclass handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PhotoContestListEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as the state callback: the listener first, then the superclass.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PhotoContestListEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ spanSize(int spanSize) {
    onMutation();
    // The value is stored through the superclass setter, so equals, hashCode and toString read it
    // back with getSpanSize().
    super.setSpanSize(spanSize);
    return this;
  }

  /**
   * Overload with no arguments that acts as the getter for the value set by spanSize(int).
   */
  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public PhotoContestListEpoxyModel_ layoutID(int layoutID) {
    // Like spanSize, stored in the superclass and compared in equals through getLayoutID().
    onMutation();
    super.setLayoutID(layoutID);
    return this;
  }

  public int layoutID() {
    return super.getLayoutID();
  }

  @Override
  public PhotoContestListEpoxyModel_ item(PhotoContestEntry item) {
    onMutation();
    // The item takes part in equals and hashCode, so replacing it with an unequal entry makes
    // Epoxy see the model as changed.
    this.item = item;
    return this;
  }

  public PhotoContestEntry item() {
    return this.item;
  }

  @Override
  public PhotoContestListEpoxyModel_ id(long id) {
    // The id and display overloads below pass straight to EpoxyModel and only narrow the return
    // type so chained calls keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoContestListEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BaseViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each holder starts as a plain BaseViewHolder.
    return new BaseViewHolder();
  }

  @Override
  public PhotoContestListEpoxyModel_ reset() {
    // Returns every field here to its default (null listeners, span size 0, layout ID 0, null
    // item) before the superclass resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    super.setLayoutID(0);
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PhotoContestListEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PhotoContestListEpoxyModel_ that = (PhotoContestListEpoxyModel_) o;
    // Compares only whether each listener is null. Two models whose listeners are different
    // non-null objects still compare equal, so they do not count as a change when diffing.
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
    // Null-safe comparison: two null items are equal, and one null item against a non-null one is
    // unequal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, in line with equals. For example, a super hash of
    // 7 with only the bound listener set gives 31*7+1 = 218 after this step.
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
    // Leaves out the listeners and appends the superclass text after the closing brace.
    return "PhotoContestListEpoxyModel_{" +
        "spanSize=" + getSpanSize() +
        ", layoutID=" + getLayoutID() +
        ", item=" + item +
        "}" + super.toString();
  }
}
