/*
 * Adds optional listener slots, fluent setters, equality and a default layout to ListErrorModel so
 * an EpoxyController can add, diff and bind a list-error row. Callers set state through the
 * setters before addTo. addTo registers the model with debug validation, and the pre- and
 * post-bind checks compare against the state recorded then. Bind, unbind and visibility callbacks
 * forward to whichever listeners are set as well as to the superclass. equals and hashCode compare
 * span size by value but listeners and the retry callback only by whether they are set.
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
import com.zenlalia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListErrorModel_ extends ListErrorModel
    implements GeneratedModel<ViewBindingHolder>, ListErrorModelBuilder {
  /**
   * Optional callback run after each bind; null means none, and equality looks only at whether it
   * is set.
   */
  private OnModelBoundListener<ListErrorModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListErrorModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListErrorModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListErrorModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ListErrorModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation is what records the state that the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewBindingHolder object,
      final int position) {
    // Runs before binding to catch a setter called after the model was added; the message names
    // this stage so the two checks can be told apart.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, final int position) {
    // This hook runs after the bind itself, so the listener sees a bound holder, and the check
    // that follows also catches a listener or bind that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListErrorModel_ onBind(
      OnModelBoundListener<ListErrorModel_, ViewBindingHolder> listener) {
    // onMutation comes before each state change so the base model can refuse edits made once the
    // model has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder viewBindingHolder) {
    // The superclass unbind runs first and the listener second, the reverse of the order used for
    // the visibility callbacks below.
    super.unbind(viewBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewBindingHolder);
    }
  }

  @Override
  public ListErrorModel_ onUnbind(
      OnModelUnboundListener<ListErrorModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
    // The listener is told before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
  }

  @Override
  public ListErrorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListErrorModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder viewBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewBindingHolder);
  }

  @Override
  public ListErrorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListErrorModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListErrorModel_ spanSize(int spanSize) {
    // Span size counts by value in equals and hashCode, so changing it after adding shows up as a
    // state change.
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  /**
   * Getter overload with no argument; only the setter overload belongs to the builder interface.
   */
  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public ListErrorModel_ onRetryClickListener(Function0<Unit> onRetryClickListener) {
    // Only presence counts in equals, so replacing one non-null callback with another leaves two
    // models equal.
    onMutation();
    super.setOnRetryClickListener(onRetryClickListener);
    return this;
  }

  public Function0<Unit> onRetryClickListener() {
    return super.getOnRetryClickListener();
  }

  @Override
  public ListErrorModel_ id(long id) {
    // This overload and the id, layout, span and show overloads below call the EpoxyModel version
    // and narrow the return type, so a chain keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ListErrorModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListErrorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListErrorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListErrorModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListErrorModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListErrorModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListErrorModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListErrorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListErrorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListErrorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ListErrorModel_ reset() {
    // Clears every listener and the retry callback and sets span size to 0 before the base reset.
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
    if (!(o instanceof ListErrorModel_)) return false;
    // After the identity, type and superclass checks, each listener and the retry callback compare
    // by nullness only. Span size compares by value: two models with span size 2 and different
    // non-null retry lambdas are equal.
    if (!super.equals(o)) return false;
    ListErrorModel_ that = (ListErrorModel_) o;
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
    // Mirrors equals: each listener and the retry callback adds 1 if set or 0 if not, and span
    // size adds its value. Each step first multiplies the running result by 31; with super hash h
    // and only span size 3 set, the result is h·31⁶ + 3·31.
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
    // Only span size is printed; listeners and the callback are left out.
    return "ListErrorModel_{" +
        "spanSize=" + getSpanSize() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call overrides it.
    return R.layout.item_list_error;
  }
}
