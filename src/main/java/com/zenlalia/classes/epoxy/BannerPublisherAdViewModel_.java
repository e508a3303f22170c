package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.zenlalia.R;

/**
 * Generated Epoxy model for the ad-manager banner item. Every setter returns this class, so
 * chained calls keep its own setters. equals and hashCode feed Epoxy's diffing and the debug
 * checks that the model was not changed after it was added.
 */
public class BannerPublisherAdViewModel_ extends BannerPublisherAdViewModel
    implements GeneratedModel<ViewBindingHolder>, BannerPublisherAdViewModelBuilder {
  /**
   * All four listeners stay null until set and are cleared again by reset().
   */
  private OnModelBoundListener<BannerPublisherAdViewModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BannerPublisherAdViewModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BannerPublisherAdViewModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BannerPublisherAdViewModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BannerPublisherAdViewModel_() {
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
  public BannerPublisherAdViewModel_ onBind(OnModelBoundListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener) {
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
  public BannerPublisherAdViewModel_ onUnbind(OnModelUnboundListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener) {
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
  public BannerPublisherAdViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener) {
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
  public BannerPublisherAdViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ spanSize(int spanSize) {
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public BannerPublisherAdViewModel_ publisherAdView(AdManagerAdView publisherAdView) {
    onMutation();
    this.publisherAdView = publisherAdView;
    return this;
  }

  public AdManagerAdView publisherAdView() {
    return publisherAdView;
  }

  @Override
  public BannerPublisherAdViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerPublisherAdViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns its own fields to defaults before super resets the rest, so the instance can be reused.
   */
  @Override
  public BannerPublisherAdViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    this.publisherAdView = null;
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
    if (!(o instanceof BannerPublisherAdViewModel_)) return false;
    if (!super.equals(o)) return false;
    BannerPublisherAdViewModel_ that = (BannerPublisherAdViewModel_) o;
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
    if (publisherAdView != null ? !publisherAdView.equals(that.publisherAdView) : that.publisherAdView != null) {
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
    result = 31 * result + (publisherAdView != null ? publisherAdView.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerPublisherAdViewModel_{" +
        "spanSize=" + getSpanSize() +
        ", " + "publisherAdView=" + publisherAdView +
        "}" + super.toString();
  }

  /**
   * Used when layout(int) was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_banner_publisher_adview;
  }
}
