package com.zenlalia.gui.photocontest.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.BaseViewHolder;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;

/**
 * A builder interface to generate {@link PhotoContestListEpoxyModel_} instances.
 */
@EpoxyBuildScope
public interface PhotoContestListEpoxyModelBuilder {
    /**
     * @param layoutRes Set a custom layout resource.
     */
    PhotoContestListEpoxyModelBuilder layout(int layoutRes);

    /**
     * Each id overload sets the model's id. Models with equal ids are treated as the same list
     * item when the controller diffs its models.
     */
    PhotoContestListEpoxyModelBuilder id(CharSequence s);

    PhotoContestListEpoxyModelBuilder id(CharSequence s, long l);

    PhotoContestListEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    PhotoContestListEpoxyModelBuilder id(Number... ids);

    PhotoContestListEpoxyModelBuilder id(long id);

    PhotoContestListEpoxyModelBuilder id(long id1, long id2);

    /**
     * Set a dynamic span size for this model only.
     *
     * @param spanSizeCallback Callback to define the span size for this view based on the total
     *                         span count.
     */
    PhotoContestListEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The contest entry this list item shows.
     */
    PhotoContestListEpoxyModelBuilder item(PhotoContestEntry item);

    /**
     * Listeners receive the concrete model and its BaseViewHolder, so they can read the bound item
     * without a cast.
     */
    PhotoContestListEpoxyModelBuilder onBind(
            OnModelBoundListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener);

    PhotoContestListEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener);

    PhotoContestListEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener);

    PhotoContestListEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoContestListEpoxyModel_, BaseViewHolder> listener);

    /**
     * Set how many columns this model should span in a grid layout.
     *
     * @param spanSize Span size
     */
    PhotoContestListEpoxyModelBuilder spanSize(int spanSize);

    PhotoContestListEpoxyModelBuilder layoutID(int id);
}
