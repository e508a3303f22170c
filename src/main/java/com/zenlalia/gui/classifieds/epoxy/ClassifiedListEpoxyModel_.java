/*
 * Wraps ClassifiedListEpoxyModel as a chainable Epoxy model. Each setter records a change through
 * onMutation, stores the value and returns this, so a controller can configure one item in a
 * single expression. Four optional listeners are held here and fired from the bind, unbind and
 * visibility hooks alongside the base behaviour. After addTo registers the model, handlePreBind
 * and handlePostBind check that its state was not altered between adding and binding, or during
 * binding. equals and hashCode cover span size, layout id, item and whether each listener is set,
 * which is how Epoxy tells changed rows from unchanged ones.
 */
package com.zenlalia.gui.classifieds.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.BaseViewHolder;
import com.zenlalia.entities.classifieds.Classified;

public class ClassifiedListEpoxyModel_ extends ClassifiedListEpoxyModel implements GeneratedModel<BaseViewHolder>, ClassifiedListEpoxyModelBuilder {
  /**
   * Each listener field is optional. When it is null, the matching hook runs only the base
   * behaviour.
   */
  private OnModelBoundListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model to the controller with debug validation, which gives the later
    // validateStateHasNotChangedSinceAdded calls their reference point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BaseViewHolder object,
      final int position) {
    // Runs before binding. If anything was set on the model after it was added, this check reports
    // it with the given message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(BaseViewHolder object, int position) {
    // The bound listener sees the model after the view holder is bound. The validation that
    // follows also catches a listener that edits the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ClassifiedListEpoxyModel_ onBind(
      OnModelBoundListener<ClassifiedListEpoxyModel_, BaseViewHolder> listener) {
    // onMutation comes before the store, as in every setter here, so a change to a model that is
    // already added is caught at the point of the call.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BaseViewHolder object) {
    // The base unbind runs first, so the listener gets the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ClassifiedListEpoxyModel_ onUnbind(
      OnModelUnboundListener<ClassifiedListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseViewHolder object) {
    // Here the listener runs before the base handler, which is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ClassifiedListEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClassifiedListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseViewHolder object) {
    // The arguments are passed on unchanged, with the holder moved to second place after the
    // model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ClassifiedListEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ClassifiedListEpoxyModel_, BaseViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * spanSize and layoutID each have a setter and a getter of the same name, and both setters write
   * through the base class setters.
   */
  public ClassifiedListEpoxyModel_ spanSize(int spanSize) {
    onMutation();
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  public ClassifiedListEpoxyModel_ layoutID(int layoutID) {
    onMutation();
    super.setLayoutID(layoutID);
    return this;
  }

  public int layoutID() {
    return super.getLayoutID();
  }

  public ClassifiedListEpoxyModel_ item(Classified item) {
    onMutation();
    // The item is kept as the given reference. Null is accepted, and null is also what reset
    // restores.
    this.item = item;
    return this;
  }

  public Classified item() {
    return item;
  }

  /**
   * The id overloads delegate to the base class and only return this, typed as
   * ClassifiedListEpoxyModel_, so chains keep access to the setters above. No onMutation call is
   * made in these overrides.
   */
  @Override
  public ClassifiedListEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClassifiedListEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ClassifiedListEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ClassifiedListEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClassifiedListEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ClassifiedListEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide follow the same pattern: they delegate to the base
   * class and return this.
   */
  public ClassifiedListEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public ClassifiedListEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public ClassifiedListEpoxyModel_ show() {
    super.show();
    return this;
  }

  public ClassifiedListEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public ClassifiedListEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BaseViewHolder createNewHolder(ViewParent parent) {
    // Each holder created for this model is a new BaseViewHolder built with no arguments.
    return new BaseViewHolder();
  }

  @Override
  public ClassifiedListEpoxyModel_ reset() {
    // Returns the model to its unset state before the base reset clears its own fields. The
    // listeners are cleared, span size and layout id are set to 0, and item is set to null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanSize(0);
    super.setLayoutID(0);
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClassifiedListEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ClassifiedListEpoxyModel_ that = (ClassifiedListEpoxyModel_) o;
    // Listeners count only by whether they are set, not by identity. Two models with different
    // bind lambdas are equal, but a model with a bind listener and one without are not. So
    // replacing a lambda on each build is not seen as a change.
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
    if (getLayoutID() != that.getLayoutID()) {
      return false;
    }
    // item is compared with its own equals, and two null items match.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 after multiplying by 31. For example, with
    // everything else equal, setting only the bind listener changes the hash by 31 to the power of
    // 6, with int wraparound.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSpanSize();
    result = 31 * result + getLayoutID();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists span size, layout id and item, then appends the base description. The listeners are
    // left out.
    return "ClassifiedListEpoxyModel_{" +
        "spanSize=" + getSpanSize() +
        ", layoutID=" + getLayoutID() +
        ", item=" + item +
        "}" + super.toString();
  }
}
