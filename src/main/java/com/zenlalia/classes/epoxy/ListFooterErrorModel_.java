/*
 * Wraps ListFooterErrorModel with optional listeners, fluent setters, equality, a holder factory
 * and a default layout so an EpoxyController can add, diff and bind a footer error row. State is
 * set through the setters before addTo. addTo records the model's state, and both bind hooks check
 * it has not changed since. Lifecycle callbacks forward to any listener that is set, together with
 * the superclass. equals and hashCode treat span size by value and the listeners and retry
 * callback only by presence.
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
import com.zenlalia.R;
import com.zenlalia.classes.utils.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListFooterErrorModel_ extends ListFooterErrorModel
    implements GeneratedModel<ViewHolder>, ListFooterErrorModelBuilder {
  /**
   * Null when no bound listener is set; equality depends only on whether it is null.
   */
  private OnModelBoundListener<ListFooterErrorModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListFooterErrorModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListFooterErrorModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListFooterErrorModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ListFooterErrorModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the validate calls in the bind hooks compare against
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
    // The message identifies a change made between adding and binding, as opposed to one made
    // during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder holder, final int position) {
    // Runs after binding; the check that follows also catches a listener that mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListFooterErrorModel_ onBind(
      OnModelBoundListener<ListFooterErrorModel_, ViewHolder> listener) {
    // Each setter calls onMutation first so the base model can reject changes after the model was
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder viewHolder) {
    // The superclass unbinds before the listener hears of it, while the visibility callbacks
    // notify the listener first.
    super.unbind(viewHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override
  public ListFooterErrorModel_ onUnbind(
      OnModelUnboundListener<ListFooterErrorModel_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder viewHolder) {
    // Listener first, superclass second.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, viewHolder);
  }

  @Override
  public ListFooterErrorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListFooterErrorModel_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder viewHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }

  @Override
  public ListFooterErrorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListFooterErrorModel_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListFooterErrorModel_ spanSize(int spanSize) {
    // Span size is compared by value, so a change after adding alters the hash and trips
    // validation.
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  /**
   * Read-only overload; the builder interface has only the setter.
   */
  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public ListFooterErrorModel_ onRetryClickListener(Function0<Unit> onRetryClickListener) {
    // Equality sees only whether a callback is set, so swapping one lambda for another keeps
    // models equal.
    onMutation();
    super.setOnRetryClickListener(onRetryClickListener);
    return this;
  }

  public Function0<Unit> onRetryClickListener() {
    return super.getOnRetryClickListener();
  }

  @Override
  public ListFooterErrorModel_ id(long id) {
    // Like the overloads below, this one delegates to EpoxyModel and returns the concrete type so
    // chained calls keep access to the footer setters.
    super.id(id);
    return this;
  }

  @Override
  public ListFooterErrorModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListFooterErrorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListFooterErrorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListFooterErrorModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListFooterErrorModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListFooterErrorModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListFooterErrorModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListFooterErrorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListFooterErrorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListFooterErrorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // Supplies the holder for each new view; the parent argument is not used.
    return new ViewHolder();
  }

  @Override
  public ListFooterErrorModel_ reset() {
    // Sets listeners and the retry callback back to null and span size to 0, then runs the base
    // reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    super.setOnRetryClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListFooterErrorModel_)) return false;
    // After identity, type and superclass checks, listeners and the retry callback are compared
    // only by nullness, and span size by value. A model with only a bound listener never equals
    // one without it.
    if (!super.equals(o)) return false;
    ListFooterErrorModel_ that = (ListFooterErrorModel_) o;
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
    if ((getOnRetryClickListener() == null) != (that.getOnRetryClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Keeps the hash consistent with equals: each listener and the callback adds 1 or 0 and span
    // size adds its value, each step after multiplying by 31. With super hash h and only span size
    // 1 set, the result is h·31⁶ + 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSpanSize();
    result = 31 * result + (getOnRetryClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints span size and leaves out listeners and the callback.
    return "ListFooterErrorModel_{" +
        "spanSize=" + getSpanSize() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Applied when no layout(int) call supplies another layout.
    return R.layout.item_list_error_footer;
  }
}
