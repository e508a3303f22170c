/*
 * Wraps HomeClassifiedModel as an Epoxy model with a chainable builder, where every setter returns
 * this same object. The setters for item, recentCla, action and the four listeners each call
 * onMutation() first, so Epoxy can refuse edits once the model belongs to a controller. On addTo,
 * the current state is recorded. The pre-bind and post-bind hooks then compare it again, so
 * hashCode must cover every field that affects binding. Bind, unbind and visibility events are
 * passed on to optional listeners kept here. equals and hashCode let Epoxy's diffing decide
 * whether a row changed, and reset returns everything to defaults.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.norvatix.networking.entities.result.Classified;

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

public class HomeClassifiedModel_ extends HomeClassifiedModel implements GeneratedModel<ViewBindingHolder>, HomeClassifiedModelBuilder {
  /**
   * Each listener slot starts as null and is called only when set. equals and hashCode look only
   * at whether a slot is set, never at which listener is in it.
   */
  private OnModelBoundListener<HomeClassifiedModel_, ViewBindingHolder> boundListener;

  private OnModelUnboundListener<HomeClassifiedModel_, ViewBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<HomeClassifiedModel_, ViewBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HomeClassifiedModel_, ViewBindingHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so the state it records is the state at the
    // moment of adding. validateStateHasNotChangedSinceAdded later compares against that recorded
    // state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder dataBindingHolder,
      final int position) {
    // Runs before the view is bound. If any field covered by hashCode changed after addTo, this
    // check reports it together with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder dataBindingHolder, final int position) {
    // The listener runs before the check below. If the listener edits the model, the check reports
    // it as a change made during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeClassifiedModel_ onBind(
      OnModelBoundListener<HomeClassifiedModel_, ViewBindingHolder> listener) {
    // Setting a listener counts as a mutation, just like setting data. It is therefore refused
    // once the model has been added.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder dataBindingHolder) {
    // The parent finishes its unbind work first, and only then is the listener told.
    super.unbind(dataBindingHolder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public HomeClassifiedModel_ onUnbind(
      OnModelUnboundListener<HomeClassifiedModel_, ViewBindingHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull ViewBindingHolder dataBindingHolder) {
    // The order here is the reverse of unbind: the listener hears about the new state before the
    // parent handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public HomeClassifiedModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeClassifiedModel_, ViewBindingHolder> listener) {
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
  public HomeClassifiedModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeClassifiedModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public HomeClassifiedModel_ item(Classified item) {
    onMutation();
    this.item = item;
    return this;
  }

  public Classified item() {
    return this.item;
  }

  @Override
  public HomeClassifiedModel_ recentCla(boolean recentCla) {
    onMutation();
    // recentCla is stored by the parent and is reached only through the parent's setter and
    // getter. item and action, by contrast, are assigned directly.
    super.setRecentCla(recentCla);
    return this;
  }

  public boolean recentCla() {
    return super.getRecentCla();
  }

  @Override
  public HomeClassifiedModel_ action(Function1<? super View, Unit> action) {
    onMutation();
    this.action = action;
    return this;
  }

  public Function1<? super View, Unit> action() {
    return this.action;
  }

  @Override
  public HomeClassifiedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeClassifiedModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeClassifiedModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeClassifiedModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeClassifiedModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeClassifiedModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public HomeClassifiedModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeClassifiedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeClassifiedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeClassifiedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeClassifiedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeClassifiedModel_ reset() {
    // Every listener and data field goes back to its default (null, or false for recentCla) before
    // the parent resets its own state.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.item = null;
    super.setRecentCla(false);
    this.action = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof  HomeClassifiedModel_)) return false;
    if (!super.equals(o)) return false;
    HomeClassifiedModel_ that = (HomeClassifiedModel_) o;
    // A listener counts only by whether it is present. Replacing one set listener with a different
    // one keeps the models equal, so diffing sees no change for it.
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
    // item and action use their own equals. An action object that does not override equals
    // therefore makes two otherwise identical models unequal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (getRecentCla() != that.getRecentCla()) {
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
    // Follows equals field by field. Example: with parent hash h and only boundListener set, the
    // four listener steps give 31^4*h + 29791. Later, recentCla adds 1 when true.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getRecentCla() ? 1 : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and action, printing only item and recentCla ahead of the parent's
    // own text.
    return "HomeClassifiedModel_{"
        + "item=" + item
        + ", recentCla=" + getRecentCla()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) picked another resource.
    return R.layout.item_home_classified;
  }
}
