/*
 * Extends AppUpdateModel with chainable setters, optional lifecycle and visibility listeners, and
 * change checks for an Epoxy list row. Each property setter calls onMutation before storing its
 * value. addTo registers the model with a controller, and handlePreBind and handlePostBind then
 * check that its state has not changed since. equals and hashCode decide when Epoxy treats the row
 * as changed: the text and install state compare by value, while listeners and click callbacks
 * count only by whether they are set. reset clears these fields to null and then calls the
 * parent's reset.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.play.core.install.InstallState;
import com.zenlalia.R;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AppUpdateModel_ extends AppUpdateModel implements GeneratedModel<ViewBindingHolder>, AppUpdateModelBuilder {
    /**
     * Optional listeners, null until set through the matching builder method; each is called with
     * this model and the holder.
     */
    private OnModelBoundListener<AppUpdateModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AppUpdateModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AppUpdateModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AppUpdateModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so later calls to validateStateHasNotChangedSinceAdded can
        // detect changes made after the model was added.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object,
            final int position) {
        // Compares the model with its state when added; a change made between adding and binding
        // is reported with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // The bound listener runs before the second check, so a listener that modifies this model
        // is caught by it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AppUpdateModel_ onBind(
            OnModelBoundListener<AppUpdateModel_, ViewBindingHolder> listener) {
        // onMutation comes before every assignment so Epoxy can reject changes to a model that has
        // already been added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        // The parent's unbind runs first, and the listener is called only after it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AppUpdateModel_ onUnbind(
            OnModelUnboundListener<AppUpdateModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // Unlike unbind, the listener here runs before the parent's handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AppUpdateModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AppUpdateModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AppUpdateModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AppUpdateModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AppUpdateModel_ item(String item) {
        onMutation();
        // item is assigned directly, while the other properties go through the parent's setters.
        this.item = item;
        return this;
    }

    /**
     * Plain getter; unlike the setter, it makes no onMutation call.
     */
    public String item() {
        return item;
    }

    @Override
    public AppUpdateModel_ startUpdateButtonClick(Function0<Unit> startUpdateButtonClick) {
        onMutation();
        super.setStartUpdateButtonClick(startUpdateButtonClick);
        return this;
    }

    public Function0<Unit> startUpdateButtonClick() {
        return super.getStartUpdateButtonClick();
    }

    @Override
    public AppUpdateModel_ restartUpdateButtonClick(Function0<Unit> restartUpdateButtonClick) {
        onMutation();
        super.setRestartUpdateButtonClick(restartUpdateButtonClick);
        return this;
    }

    public Function0<Unit> restartUpdateButtonClick() {
        return super.getRestartUpdateButtonClick();
    }

    @Override
    public AppUpdateModel_ installState(InstallState installState) {
        onMutation();
        super.setInstallState(installState);
        return this;
    }

    public InstallState installState() {
        return super.getInstallState();
    }

    /**
     * The id, layout and span overloads only delegate to the parent and return this typed as
     * AppUpdateModel_ for chaining; they make no onMutation call here.
     */
    @Override
    public AppUpdateModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AppUpdateModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AppUpdateModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AppUpdateModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AppUpdateModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public AppUpdateModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AppUpdateModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AppUpdateModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * show, show(boolean) and hide also delegate and return this with the narrower type.
     */
    @Override
    public AppUpdateModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AppUpdateModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AppUpdateModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AppUpdateModel_ reset() {
        // Listeners and callbacks are cleared too, so a reused model drops every earlier handler;
        // super.reset runs last.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.item = null;
        super.setStartUpdateButtonClick(null);
        super.setRestartUpdateButtonClick(null);
        super.setInstallState(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof check rejects other model types, and super.equals compares the parent's
        // fields before any of this class's.
        if (!(o instanceof AppUpdateModel_)) return false;
        if (!super.equals(o)) return false;
        AppUpdateModel_ that = (AppUpdateModel_) o;
        // Listeners compare only by presence: two models holding different non-null listeners are
        // equal, so swapping one listener for another does not count as a change.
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
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Click callbacks follow the same presence rule, so passing a new lambda for the same row
        // does not mark it changed.
        if ((getStartUpdateButtonClick() == null) != (that.getStartUpdateButtonClick() == null)) {
            return false;
        }
        if ((getRestartUpdateButtonClick() == null) != (that.getRestartUpdateButtonClick() == null)) {
            return false;
        }
        // Unlike the callbacks, the install state and item compare by value through equals.
        if (getInstallState() != null ? !getInstallState().equals(that.getInstallState()) : that.getInstallState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener or callback adds 1 when set and 0 when null. For example,
        // with a parent hash of 10 and only the bound listener set, the first two steps give
        // 31*10+1 = 311 and then 31*311+0 = 9641.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (getStartUpdateButtonClick() != null ? 1 : 0);
        result = 31 * result + (getRestartUpdateButtonClick() != null ? 1 : 0);
        result = 31 * result + (getInstallState() != null ? getInstallState().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and callbacks are left out; only item and install state are printed, followed
        // by the parent's text.
        return "AppUpdateModel_{" +
                "item=" + item +
                ", installState=" + getInstallState() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout has been set through layout(int).
        return R.layout.item_home_app_update;
    }
}
