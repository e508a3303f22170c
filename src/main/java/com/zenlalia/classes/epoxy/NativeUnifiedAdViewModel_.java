/*
 * Epoxy model for a list row that shows a NativeAd, inflated from item_ad_list_big_image unless
 * layout() picks another resource, with a fresh ViewHolder per row. Fluent setters call onMutation
 * before storing a value and return this. addTo records the model's state for debug validation,
 * and both bind hooks check that state is unchanged, so hashCode must include every field a setter
 * can change. Optional bound, unbound and visibility listeners live in four fields, and reset
 * clears them along with the ad and span size.
 */
package com.zenlalia.classes.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zenlalia.R;
import com.zenlalia.classes.utils.ViewHolder;

public class NativeUnifiedAdViewModel_ extends NativeUnifiedAdViewModel
    implements GeneratedModel<ViewHolder>, NativeUnifiedAdViewModelBuilder {
  /**
   * Null means no listener. equals and hashCode see only set versus unset, so replacing a listener
   * with a different one does not make the model differ.
   */
  private OnModelBoundListener<NativeUnifiedAdViewModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NativeUnifiedAdViewModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NativeUnifiedAdViewModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NativeUnifiedAdViewModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation must follow the parent's addTo, since it records the state that later
    // bind checks are measured against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder dataBinding,
      final int position) {
    // Fails if the state differs from what was recorded in addTo, meaning a setter ran after the
    // model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder holder, int position) {
    // Because the listener runs before the validation below, any change it makes to this model
    // during bind is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NativeUnifiedAdViewModel_ onBind(
      OnModelBoundListener<NativeUnifiedAdViewModel_, ViewHolder> listener) {
    // Calling onMutation before the assignment means a rejected change never reaches the field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder holder) {
    // The parent's unbind work finishes before the unbound listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NativeUnifiedAdViewModel_ onUnbind(
      OnModelUnboundListener<NativeUnifiedAdViewModel_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewHolder holder) {
    // The listener is notified first and the parent second, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NativeUnifiedAdViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NativeUnifiedAdViewModel_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public NativeUnifiedAdViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NativeUnifiedAdViewModel_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ spanSize(int spanSize) {
    onMutation();
    // The span size is kept by the parent through setSpanSize and getSpanSize and starts again at
    // 0 after reset.
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public NativeUnifiedAdViewModel_ contentAd(NativeAd contentAd) {
    onMutation();
    // The ad object is kept as given and compared with its own equals and hashCode, and a null ad
    // equals only another null ad.
    this.contentAd = contentAd;
    return this;
  }

  public NativeAd contentAd() {
    return contentAd;
  }

  @Override
  public NativeUnifiedAdViewModel_ id(long id) {
    // This and the overrides that follow only forward to the parent and narrow the return type, so
    // chains stay on this class.
    super.id(id);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ spanSizeOverride(
    EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NativeUnifiedAdViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // Each row gets its own new holder.
    return new ViewHolder();
  }

  @Override
  public NativeUnifiedAdViewModel_ reset() {
    // This class's fields go back to defaults first; the parent resets its own state last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    this.contentAd = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NativeUnifiedAdViewModel_)) {
      return false;
    }
    // The parent's comparison covers its fields; only fields added here are checked after it.
    if (!super.equals(o)) {
      return false;
    }
    NativeUnifiedAdViewModel_ that = (NativeUnifiedAdViewModel_) o;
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
    // Two null ads match, a null and a non-null ad do not, otherwise the ad's equals decides.
    if (contentAd != null ? !contentAd.equals(that.contentAd) : that.contentAd != null) {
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
    // Span size 1 versus 2, with everything else equal, gives hashes 31 apart, because the
    // contentAd step multiplies by 31 once more. Sums that overflow int wrap around.
    result = 31 * result + getSpanSize();
    result = 31 * result + (contentAd != null ? contentAd.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class's own fields are printed first, followed by the parent's text.
    return "NativeUnifiedAdViewModel_{"
        + "spanSize=" + getSpanSize()
        + ", contentAd=" + contentAd
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not supplied a different resource.
    return R.layout.item_ad_list_big_image;
  }
}
