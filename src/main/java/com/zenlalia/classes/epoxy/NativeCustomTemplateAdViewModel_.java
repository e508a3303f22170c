/*
 * Epoxy model for a list row that shows a single AdManagerAdView, inflated from
 * item_banner_publisher_adview unless layout() picks another resource. Each fluent setter calls
 * onMutation before storing its value and returns this, so calls chain. addTo registers the model
 * and records its state for debug validation. handlePreBind and handlePostBind later compare
 * against that record, so hashCode has to cover every field a setter can change. Four optional
 * listeners for bind, unbind and visibility events sit in fields that reset clears.
 */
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

public class NativeCustomTemplateAdViewModel_ extends NativeCustomTemplateAdViewModel
    implements GeneratedModel<ViewBindingHolder>, NativeCustomTemplateAdViewModelBuilder {
  /**
   * Listener slots stay null until set. equals and hashCode track only whether each slot is
   * filled, not which listener it holds, so swapping one listener for another leaves the model
   * equal.
   */
  private OnModelBoundListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo runs first. addWithDebugValidation then takes the snapshot that the
    // pre-bind and post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewBindingHolder dataBinding,
      final int position) {
    // Throws with this message if the state no longer matches the snapshot from addTo, which
    // catches setters called after the model went to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, int position) {
    // The bound listener runs before the check below, so a listener that mutates this model during
    // bind is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NativeCustomTemplateAdViewModel_ onBind(
      OnModelBoundListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment, so a rejected change leaves the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The parent's unbind runs first and the listener is told afterwards. The visibility callbacks
    // below use the opposite order.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NativeCustomTemplateAdViewModel_ onUnbind(
      OnModelUnboundListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder holder) {
    // The listener hears the change before the parent handles it. onVisibilityChanged keeps the
    // same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NativeCustomTemplateAdViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> listener) {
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
  public NativeCustomTemplateAdViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NativeCustomTemplateAdViewModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ spanSize(int spanSize) {
    onMutation();
    // The span size is held by the parent and reached only through setSpanSize and getSpanSize.
    // reset puts it back to 0.
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public NativeCustomTemplateAdViewModel_ publisherAdView(AdManagerAdView publisherAdView) {
    onMutation();
    // Stored as given. equals and hashCode then fold it in through the view's own equals and
    // hashCode, and null counts as equal only to null.
    this.publisherAdView = publisherAdView;
    return this;
  }

  public AdManagerAdView publisherAdView() {
    return publisherAdView;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ id(long id) {
    // This and the chaining overrides that follow only narrow the return type to this class, so a
    // chain keeps access to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ spanSizeOverride(
    EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NativeCustomTemplateAdViewModel_ reset() {
    // Clears this class's own state first (listeners null, span 0, no ad view), then lets the
    // parent reset its fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    this.publisherAdView = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NativeCustomTemplateAdViewModel_)) {
      return false;
    }
    // The parent's fields are settled here; the checks after this cover only what this class adds.
    if (!super.equals(o)) {
      return false;
    }
    NativeCustomTemplateAdViewModel_ that = (NativeCustomTemplateAdViewModel_) o;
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
    // Ternary null check: two nulls match, null against non-null fails, otherwise the view's
    // equals decides.
    if (publisherAdView != null ? !publisherAdView.equals(that.publisherAdView) : that.publisherAdView != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each term is scaled by 31 before the next is added, and int overflow simply wraps. Two
    // models that differ only in span size 1 versus 2 end up 31 apart, because the ad view step
    // multiplies the span term once more.
    result = 31 * result + getSpanSize();
    result = 31 * result + (publisherAdView != null ? publisherAdView.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class's fields are printed first and the parent's text is appended after the closing
    // brace.
    return "NativeCustomTemplateAdViewModel_{"
        + "spanSize=" + getSpanSize()
        + ", publisherAdView=" + publisherAdView
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Returned when no other layout resource was given through layout().
    return R.layout.item_banner_publisher_adview;
  }
}
