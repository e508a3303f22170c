/*
 * Concrete model for a home-screen suggestion row, extending HomeSuggestionModel with optional
 * lifecycle listeners and fluent setters for the suggestion and its action. Each setter calls
 * onMutation before writing a field, so Epoxy can detect edits made after the model was added to a
 * controller. handlePreBind and handlePostBind then check that the state still matches what it was
 * at addTo. Listeners run alongside the parent's own bind, unbind and visibility logic. equals and
 * hashCode cover the suggestion, the action and only whether each listener is set, and Epoxy
 * compares models with them when it diffs rows.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import at.norvatix.networking.entities.result.ContentSuggestion;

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

public class HomeSuggestionModel_ extends HomeSuggestionModel implements GeneratedModel<ViewBindingHolder>, HomeSuggestionModelBuilder {
  /**
   * Optional callbacks that stay null until their setter is called. Each hook below invokes its
   * listener only when it is non-null.
   */
  private OnModelBoundListener<HomeSuggestionModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeSuggestionModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeSuggestionModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeSuggestionModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public HomeSuggestionModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded for the later
    // validateStateHasNotChangedSinceAdded checks is the state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) supplies another one.
    return R.layout.item_home_suggestion;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder holder,
      final int position) {
    // Fails if any field changed between addTo and this bind. The controller's diff was computed
    // from the state at add time, so a later change would leave the row out of sync.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, int position) {
    // The bound listener runs first. The check after it then catches a listener, or the bind
    // itself, that altered the model while it was binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeSuggestionModel_ onBind(
      OnModelBoundListener<HomeSuggestionModel_, ViewBindingHolder> listener) {
    // onMutation runs before the assignment, so a change to an already-added model is reported
    // before the field is overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The parent's unbind runs before the listener. In the two visibility methods the order is
    // reversed: the listener runs before super.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public HomeSuggestionModel_ onUnbind(
      OnModelUnboundListener<HomeSuggestionModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    // The listener is notified before the parent's own visibility-state handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public HomeSuggestionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeSuggestionModel_, ViewBindingHolder> listener) {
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
  public HomeSuggestionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeSuggestionModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeSuggestionModel_ suggestion(ContentSuggestion suggestion) {
    onMutation();
    this.suggestion = suggestion;
    return this;
  }

  /**
   * The getter does not call onMutation, so reading the value never counts as a change.
   */
  public ContentSuggestion suggestion() {
    return suggestion;
  }

  @Override
  public HomeSuggestionModel_ action(Function1<? super ContentSuggestion, Unit> action) {
    onMutation();
    this.action = action;
    return this;
  }

  public Function1<? super ContentSuggestion, Unit> action() {
    return action;
  }

  /**
   * The id, layout, span-size, show and hide overrides delegate the work to the parent. They only
   * narrow the return type to HomeSuggestionModel_, so chained calls keep access to suggestion and
   * action.
   */
  @Override
  public HomeSuggestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeSuggestionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeSuggestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeSuggestionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeSuggestionModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public HomeSuggestionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeSuggestionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeSuggestionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeSuggestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeSuggestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeSuggestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeSuggestionModel_ reset() {
    // Clears every listener and both fields to null before the parent resets its own state. A
    // reused instance therefore carries nothing over from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.suggestion = null;
    this.action = null;
    super.reset();
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeSuggestionModel_)) {
      return false;
    }
    // The parent's state is compared first, and a mismatch there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    HomeSuggestionModel_ that = (HomeSuggestionModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models that each
    // have a different non-null onBind listener pass this check, so swapping one listener for
    // another does not make the models unequal.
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
    if (suggestion != null ? !suggestion.equals(that.suggestion) : that.suggestion != null) {
      return false;
    }
    // The action is compared with its own equals. Unless the function type overrides equals, this
    // is reference identity, so creating a new function for each build makes the models differ.
    if (action != null ? !action.equals(that.action) : that.action != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and the suggestion and action add their own
    // hashes, each folded in with a multiply-by-31 step. Example: with parent hash h, only onBind
    // set and both fields null, the steps give 31h+1, then 31(31h+1), and so on up to
    // 31^5·(31h+1), wrapping on int overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (suggestion != null ? suggestion.hashCode() : 0);
    _result = 31 * _result + (action != null ? action.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only the suggestion, followed by the parent's text. The action and the listeners are
    // left out.
    return "HomeSuggestionModel_{" +
        "suggestion=" + suggestion +
        "}" + super.toString();
  }
}
