package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.R;

/**
 * Adds listener hooks, mutation checks and value equality on top of EmptyScreenModel so the
 * controller can diff models between builds.
 */
public class EmptyScreenModel_ extends EmptyScreenModel
    implements GeneratedModel<ViewBindingHolder>, EmptyScreenModelBuilder {
  /**
   * All four listeners stay null until set and are cleared again by reset().
   */
  private OnModelBoundListener<EmptyScreenModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EmptyScreenModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EmptyScreenModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EmptyScreenModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EmptyScreenModel_() {
    super();
  }

  /**
   * Super adds the model first, then the debug validation records its state so a later change can
   * be caught at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails if a setter ran after the model was added, because the controller's diff used the
   * earlier state.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model is reported
   * too.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyScreenModel_ onBind(OnModelBoundListener<EmptyScreenModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Super unbinds before the listener runs, so the listener sees an already unbound holder.
   */
  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptyScreenModel_ onUnbind(OnModelUnboundListener<EmptyScreenModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears of the new state before super handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptyScreenModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyScreenModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptyScreenModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyScreenModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyScreenModel_ spanSize(int spanSize) {
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public EmptyScreenModel_ textResID(int textResID) {
    onMutation();
    super.setTextResID(textResID);
    return this;
  }

  public int textResID() {
    return super.getTextResID();
  }

  @Override
  public EmptyScreenModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyScreenModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyScreenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyScreenModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyScreenModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyScreenModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyScreenModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyScreenModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyScreenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyScreenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyScreenModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns its own fields to defaults before super resets the rest, so the instance can be reused.
   */
  @Override
  public EmptyScreenModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    super.setTextResID(0);
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are set: swapping one non-null listener for another keeps
   * the models equal, so the diff does not rebind for that alone.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyScreenModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyScreenModel_ that = (EmptyScreenModel_) o;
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
    if (getTextResID() != that.getTextResID()) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field; each listener adds 1 if set, 0 if not.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSpanSize();
    result = 31 * result + getTextResID();
    return result;
  }

  @Override
  public String toString() {
    return "EmptyScreenModel_{" +
        "spanSize=" + getSpanSize() +
        ", " + "textResID=" + getTextResID() +
        "}" + super.toString();
  }

  /**
   * Used when layout(int) was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_empty_screen;
  }
}
