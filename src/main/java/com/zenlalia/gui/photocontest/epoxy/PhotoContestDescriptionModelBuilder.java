package com.zenlalia.gui.photocontest.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;
import com.zenlalia.entities.photocontestentities.PhotoContestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link PhotoContestDescriptionModel_} instances.
 */
@EpoxyBuildScope
public interface PhotoContestDescriptionModelBuilder {
    /**
     * @param layoutRes Set a custom layout resource.
     */
    PhotoContestDescriptionModelBuilder layout(int layoutRes);

    /**
     * Each id overload sets the model's id. Models with equal ids are treated as the same list
     * item when the controller diffs its models.
     */
    PhotoContestDescriptionModelBuilder id(
            CharSequence s);

    PhotoContestDescriptionModelBuilder id(CharSequence s,
            long l);

    PhotoContestDescriptionModelBuilder id(CharSequence key1,
            CharSequence... otherKeys);

    PhotoContestDescriptionModelBuilder id(Number... ids);

    PhotoContestDescriptionModelBuilder id(long id);

    PhotoContestDescriptionModelBuilder id(long id1, long id2);

    /**
     * Set a dynamic span size for this model only.
     *
     * @param spanSizeCallback Callback to define the span size for this view based on the total
     *                         span count.
     */
    PhotoContestDescriptionModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * This value takes part in the built model's equals and hashCode, so a changed value makes the
     * item rebind.
     */
    PhotoContestDescriptionModelBuilder data(PhotoContestData data);

    PhotoContestDescriptionModelBuilder expand(boolean expand);

    /**
     * Only whether a callback is set counts toward model equality, not which callback. Swapping
     * one callback for another does not by itself cause a rebind.
     */
    PhotoContestDescriptionModelBuilder expandCallback(
            Function1<? super Boolean, Unit> expandCallback);

    /**
     * Listeners receive the concrete model and its ViewBindingHolder. Setting one marks the model
     * as mutated.
     */
    PhotoContestDescriptionModelBuilder onBind(
            OnModelBoundListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener);

    PhotoContestDescriptionModelBuilder onUnbind(
            OnModelUnboundListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener);

    PhotoContestDescriptionModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener);

    PhotoContestDescriptionModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoContestDescriptionModel_, ViewBindingHolder> listener);

    /**
     * Set how many columns this model should span in a grid layout.
     *
     * @param spanSize Span size
     */
    PhotoContestDescriptionModelBuilder spanSize(int spanSize);
}
