package com.zenlalia.classes.utils.ads;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.zenlalia.R;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * Generated Epoxy model for the custom-format ad card. Every setter returns this class, so chained
 * calls keep its own setters; equals and hashCode feed Epoxy's diffing.
 */
public class NativeCustomTemplateAdModel_ extends NativeCustomTemplateAdModel
    implements GeneratedModel<ViewBindingHolder>, NativeCustomTemplateAdModelBuilder {
  /**
   * All four listeners stay null until set and are cleared again by reset().
   */
  private OnModelBoundListener<NativeCustomTemplateAdModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NativeCustomTemplateAdModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NativeCustomTemplateAdModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NativeCustomTemplateAdModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public NativeCustomTemplateAdModel_() {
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
  public NativeCustomTemplateAdModel_ onBind(OnModelBoundListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener) {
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
  public NativeCustomTemplateAdModel_ onUnbind(OnModelUnboundListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener) {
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
  public NativeCustomTemplateAdModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener) {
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
  public NativeCustomTemplateAdModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ spanSize(int spanSize) {
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public NativeCustomTemplateAdModel_ contentAd(NativeCustomFormatAd contentAd) {
    onMutation();
    this.contentAd = contentAd;
    return this;
  }

  public NativeCustomFormatAd contentAd() {
    return contentAd;
  }

  @Override
  public NativeCustomTemplateAdModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NativeCustomTemplateAdModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns its own fields to defaults before super resets the rest, so the instance can be reused.
   */
  @Override
  public NativeCustomTemplateAdModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    this.contentAd = null;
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
    if (!(o instanceof NativeCustomTemplateAdModel_)) return false;
    if (!super.equals(o)) return false;
    NativeCustomTemplateAdModel_ that = (NativeCustomTemplateAdModel_) o;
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
    if (contentAd != null ? !contentAd.equals(that.contentAd) : that.contentAd != null) {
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
    result = 31 * result + (contentAd != null ? contentAd.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NativeCustomTemplateAdModel_{" +
        "spanSize=" + getSpanSize() +
        ", " + "contentAd=" + contentAd +
        "}" + super.toString();
  }

  /**
   * Used when layout(int) was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.custom_home_ad;
  }
}
