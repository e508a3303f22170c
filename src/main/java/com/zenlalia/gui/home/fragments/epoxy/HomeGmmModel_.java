/*
 * Wraps HomeGmmModel, which holds an Offer and a click action, as an Epoxy model with a chainable
 * builder. Its setters call onMutation() before storing a value and return this. addTo records the
 * state so the bind hooks can report edits made after adding or during binding. Optional bound,
 * unbound and visibility listeners receive the matching events. equals and hashCode decide for
 * Epoxy's diffing whether the row changed.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.norvatix.networking.entities.result.Offer;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeGmmModel_ extends HomeGmmModel implements GeneratedModel<ViewBindingHolder>, HomeGmmModelBuilder {
  /**
   * The four listener fields are null until set. Only their presence, not their identity, takes
   * part in equals and hashCode.
   */
  private OnModelBoundListener<HomeGmmModel_, ViewBindingHolder> boundListener;

  private OnModelUnboundListener<HomeGmmModel_, ViewBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<HomeGmmModel_, ViewBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HomeGmmModel_, ViewBindingHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state after the parent has added the model, so later checks measure changes from
    // that point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder dataBindingHolder,
      final int position) {
    // Checked before binding: a field changed after addTo shows up as a different hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder dataBindingHolder, final int position) {
    // Calling the listener before the check means changes made inside the listener are reported as
    // edits during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeGmmModel_ onBind(
      OnModelBoundListener<HomeGmmModel_, ViewBindingHolder> listener) {
    // Each listener setter calls onMutation() as well, so listeners cannot be swapped once the
    // model has been added.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder dataBindingHolder) {
    // The listener is notified only after the parent's unbind has run.
    super.unbind(dataBindingHolder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public HomeGmmModel_ onUnbind(
      OnModelUnboundListener<HomeGmmModel_, ViewBindingHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull ViewBindingHolder dataBindingHolder) {
    // Both visibility callbacks notify their listener first and then let the parent react.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public HomeGmmModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeGmmModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull ViewBindingHolder dataBindingHolder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public HomeGmmModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeGmmModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public HomeGmmModel_ item(Offer item) {
    // Assigns item directly and then returns this; the getter below changes nothing.
    onMutation();
    this.item = item;
    return this;
  }

  public Offer item() {
    return this.item;
  }

  @Override
  public HomeGmmModel_ action(Function1<? super View, Unit> action) {
    onMutation();
    this.action = action;
    return this;
  }

  public Function1<? super View, Unit> action() {
    return this.action;
  }

  @Override
  public HomeGmmModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeGmmModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeGmmModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeGmmModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeGmmModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeGmmModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public HomeGmmModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeGmmModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeGmmModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeGmmModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeGmmModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeGmmModel_ reset() {
    // Clears all listeners, item and action before the parent resets its own fields.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.item = null;
    this.action = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof  HomeGmmModel_)) return false;
    if (!super.equals(o)) return false;
    HomeGmmModel_ that = (HomeGmmModel_) o;
    // Two different non-null listeners compare as equal here, so changing only a listener does not
    // mark the row as changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // item and action are compared with their own equals, so a new action instance that lacks its
    // own equals makes the models differ.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (action != null ? !action.equals(that.action) : that.action != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same order as equals. Example: parent hash h with only unboundListener set gives 961*h + 1
    // after two steps and 31^4*h + 961 after all four listener steps.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only item; listeners and action are omitted.
    return "HomeGmmModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout, used when layout(int) was not called.
    return R.layout.item_home_gmm;
  }
}
