/*
 * Represents one video row in an Epoxy list: it holds a Video item plus span size and layout id,
 * set through chainable builder methods that each return this model. Every setter it defines calls
 * onMutation before writing, so Epoxy can detect a change made after the model was added to a
 * controller, and the pre-bind and post-bind hooks check the same thing. Optional bound, unbound
 * and visibility listeners are stored here and called around the superclass callbacks. equals and
 * hashCode, which Epoxy uses to decide whether a row changed, compare listeners only by presence,
 * and reset returns every field to its default.
 */
package com.zenlalia.gui.videos.epoxy;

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
import com.zenlalia.entities.video.Video;

public class VideoListEpoxyModel_ extends VideoListEpoxyModel
    implements GeneratedModel<BaseViewHolder>, VideoListEpoxyModelBuilder {
  /**
   * Listener fields stay null until set through the matching chainable method, and reset clears
   * them; only whether each is null counts toward equality.
   */
  private OnModelBoundListener<VideoListEpoxyModel_, BaseViewHolder> onModelBoundListener;
  private OnModelUnboundListener<VideoListEpoxyModel_, BaseViewHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<VideoListEpoxyModel_, BaseViewHolder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<VideoListEpoxyModel_, BaseViewHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass has added the model, so the debug validation records the state
    // that the later bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, BaseViewHolder viewHolder, final int position) {
    // Fails the bind if any field was changed between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BaseViewHolder object, int position) {
    if (onModelBoundListener != null) {
      // The listener runs after the view is bound, and the check below then catches a change made
      // by the bind or by this listener.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoListEpoxyModel_ onBind(
      OnModelBoundListener<VideoListEpoxyModel_, BaseViewHolder> onModelBoundListener) {
    // The mutation check comes before the assignment, so a change attempted after adding is caught
    // before the field changes.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(BaseViewHolder ph) {
    // The superclass unbinds the holder first, so the listener sees the holder after it has been
    // unbound.
    super.unbind(ph);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, ph);
    }
  }

  @Override
  public VideoListEpoxyModel_ onUnbind(
      OnModelUnboundListener<VideoListEpoxyModel_, BaseViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseViewHolder ph) {
    // The listener hears the new state before the superclass handles it; the same order holds for
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, ph, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, ph);  }

  @Override
  public VideoListEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoListEpoxyModel_, BaseViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseViewHolder ph) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, ph, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ph);  }

  @Override
  public VideoListEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoListEpoxyModel_, BaseViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VideoListEpoxyModel_ spanSize(int spanSize) {
    onMutation();
    // The value is stored in the superclass field, read back by the spanSize() getter and compared
    // in equals.
    super.setSpanSize(spanSize);
    return this;
  }

  public int spanSize() {
    return super.getSpanSize();
  }

  @Override
  public VideoListEpoxyModel_ layoutID(int layoutID) {
    onMutation();
    super.setLayoutID(layoutID);
    return this;
  }

  public int layoutID() {
    return super.getLayoutID();
  }

  @Override
  public VideoListEpoxyModel_ item(Video item) {
    onMutation();
    // Writes the superclass item field directly, so no copy is made and later changes to the same
    // Video object are shared.
    this.item = item;
    return this;
  }

  public Video item() {
    return item;
  }

  @Override
  public VideoListEpoxyModel_ id(long id) {
    // Each id and layout overload only delegates to EpoxyModel and returns this, so a chain keeps
    // this type, for example id(5).item(video).
    super.id(id);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoListEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoListEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BaseViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each holder starts empty.
    return new BaseViewHolder();
  }

  @Override
  public VideoListEpoxyModel_ reset() {
    // Listeners, span size, layout id and item return to null or zero before the superclass resets
    // its own fields.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setSpanSize(0);
    super.setLayoutID(0);
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if (!(o instanceof VideoListEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoListEpoxyModel_ that = (VideoListEpoxyModel_) o;
    // Listeners count only by presence: two models that differ only in which bound-listener object
    // they hold compare equal, so such a change alone does not make Epoxy rebind the row.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (getSpanSize() != that.getSpanSize()) {
      return false;
    }
    if (getLayoutID() != that.getLayoutID()) {
      return false;
    }
    // Null-safe: two null items match, and otherwise Video.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 when set or 0 when null. For example, with a superclass hash of 0
    // and only the bound listener set, result is 31 after this line.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + getSpanSize();
    result = 31 * result + getLayoutID();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the superclass string is appended after the closing brace.
    return "VideoListEpoxyModel_{" +
        "spanSize=" + getSpanSize() +
        ", layoutID=" + getLayoutID() +
        ", item=" + item +
        "}" + super.toString();
  }
}
