/*
 * Wraps PhotoContestDescriptionModel with Epoxy's generated-model plumbing: fluent setters for the
 * description data, the expand flag, the expand callback, the span size and four lifecycle
 * listeners. Each setter calls onMutation before it stores the value, so Epoxy can detect a change
 * to a model that is already added to a controller. addTo records the model's state, and
 * handlePreBind and handlePostBind check that state again around binding. equals and hashCode
 * drive Epoxy's diffing: data is compared by value, while the listeners and the expand callback
 * are compared only by whether they are set.
 */
package com.zenlalia.gui.photocontest.epoxy;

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
import com.zenlalia.entities.photocontestentities.PhotoContestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PhotoContestDescriptionModel_ extends PhotoContestDescriptionModel
        implements GeneratedModel<ViewBindingHolder>, PhotoContestDescriptionModelBuilder {
    /**
     * Optional listener slots, each null until its setter is called. Null means the matching hook
     * does nothing extra.
     */
    private OnModelBoundListener<PhotoContestDescriptionModel_, ViewBindingHolder>
            onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PhotoContestDescriptionModel_, ViewBindingHolder>
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PhotoContestDescriptionModel_, ViewBindingHolder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PhotoContestDescriptionModel_, ViewBindingHolder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The model is added normally first; addWithDebugValidation then records its state, so the
     * validate calls in the bind hooks have a baseline to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before binding. It fails with this message if any setter changed the model after addTo.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ViewBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * The bound listener runs before the check. A listener that mutates the model is therefore
     * caught, with the "during the bind call" message.
     */
    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    /**
     * onMutation comes before the assignment, so the change is flagged even if the same listener
     * is set again.
     */
    @Override
    public PhotoContestDescriptionModel_ onBind(
            OnModelBoundListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The base model's unbind runs first, so the listener sees the holder after that work is done.
     */
    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PhotoContestDescriptionModel_ onUnbind(
            OnModelUnboundListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Unlike unbind, the listener here runs before the base class handles the new visibility
     * state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PhotoContestDescriptionModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener gets the same four measurements, reordered with the model and holder first, and
     * only then is the base class notified.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PhotoContestDescriptionModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The value is stored through the base class setter. The no-argument spanSize() below reads it
     * back without calling onMutation.
     */
    @Override
    public PhotoContestDescriptionModel_ spanSize(int spanSize) {
        onMutation();
        super.setSpanSize(spanSize);
        return this;
    }

    public int spanSize() {
        return super.getSpanSize();
    }

    @Override
    public PhotoContestDescriptionModel_ expandCallback(
            Function1<? super Boolean, Unit> expandCallback) {
        onMutation();
        super.setExpandCallback(expandCallback);
        return this;
    }

    /**
     * Read-only accessors like this one skip onMutation, so they can be called after the model is
     * added.
     */
    public Function1<? super Boolean, Unit> expandCallback() {
        return super.getExpandCallback();
    }

    @Override
    public PhotoContestDescriptionModel_ expand(boolean expand) {
        onMutation();
        super.setExpand(expand);
        return this;
    }

    public boolean expand() {
        return super.getExpand();
    }

    /**
     * Writes the inherited field directly because the base class exposes no setter for it.
     */
    @Override
    public PhotoContestDescriptionModel_ data(PhotoContestData data) {
        onMutation();
        this.data = data;
        return this;
    }

    public PhotoContestData data() {
        return data;
    }

    /**
     * The id overloads only delegate to the base class and narrow the return type, so calls can
     * stay chained on this class.
     */
    @Override
    public PhotoContestDescriptionModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * A null key is accepted here as the annotation allows, and it is passed straight to the base
     * class.
     */
    @Override
    public PhotoContestDescriptionModel_ id(
            @androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhotoContestDescriptionModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Returns every generated-level value to its default: no listeners, span size 0, no expand
     * callback, expand false and no data. Base-class state is cleared last through super.reset().
     */
    @Override
    public PhotoContestDescriptionModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setSpanSize(0);
        super.setExpandCallback(null);
        super.setExpand(false);
        this.data = null;
        super.reset();
        return this;
    }

    /**
     * Two models that differ only in which lambda they hold for a listener or for the expand
     * callback compare equal. A new callback alone therefore does not make the model unequal to
     * the previous one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhotoContestDescriptionModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PhotoContestDescriptionModel_ that = (PhotoContestDescriptionModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (getSpanSize() != that.getSpanSize()) {
            return false;
        }
        if ((getExpandCallback() == null) != (that.getExpandCallback() == null)) {
            return false;
        }
        if (getExpand() != that.getExpand()) {
            return false;
        }
        // Null-safe comparison: two null data values are equal; otherwise PhotoContestData.equals
        // decides.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so that equal models hash alike. For example, span sizes 2 and 3 with all
     * else equal give results that differ by 31^3 = 29791, because the three terms after the span
     * size each multiply by 31 again.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getSpanSize();
        result = 31 * result + (getExpandCallback() != null ? 1 : 0);
        result = 31 * result + (getExpand() ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    /**
     * Only span size, expand and data are printed; listener and callback state is left out, then
     * the base class text is appended.
     */
    @Override
    public String toString() {
        return "PhotoContestDescriptionModel_{"
                + "spanSize=" + getSpanSize()
                + ", expand=" + getExpand()
                + ", data=" + data
                + "}"
                + super.toString();
    }

    /**
     * Used when no layout resource is set through layout().
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_photocontest_description;
    }
}
