/*
 * Declares the chained setters for a VideoListEpoxyModel_ that shows one Video in a
 * BaseViewHolder. Each setter returns the builder, so calls can be chained inside an
 * @EpoxyBuildScope block. The setters cover the item, span and layout values, stable IDs and
 * lifecycle listeners.
 */
package com.zenlalia.gui.videos.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.BaseViewHolder;
import com.zenlalia.entities.video.Video;

/**
 * Generated EpoxyModelBuilderInterface class
 */
@EpoxyBuildScope
public interface VideoListEpoxyModelBuilder {
  /**
   * The Video this model binds into its row.
   */
  VideoListEpoxyModelBuilder item(Video item);

  VideoListEpoxyModelBuilder spanSize(int spanSize);

  VideoListEpoxyModelBuilder layoutID(int layoutID);

  VideoListEpoxyModelBuilder id(long id);

  /**
   * Each id overload combines its arguments into the model's single long ID, which Epoxy uses to
   * match models between builds; the parts must be stable for the same item.
   */
  VideoListEpoxyModelBuilder id(long id1, long id2);

  VideoListEpoxyModelBuilder id(CharSequence id);

  VideoListEpoxyModelBuilder id(CharSequence id1, long id2);

  VideoListEpoxyModelBuilder id(CharSequence id1, CharSequence... ids);

  VideoListEpoxyModelBuilder id(Number... ids);

  /**
   * Epoxy's layout resource setter, separate from the layoutID value above.
   */
  VideoListEpoxyModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  /**
   * Lets a callback choose the span size from the grid's span count and position, instead of the
   * fixed spanSize value.
   */
  VideoListEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener is typed to this model and BaseViewHolder and runs each time the model is bound
   * to a view.
   */
  VideoListEpoxyModelBuilder onBind(
      OnModelBoundListener<VideoListEpoxyModel_, BaseViewHolder> listener);

  VideoListEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<VideoListEpoxyModel_, BaseViewHolder> listener);

  VideoListEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoListEpoxyModel_, BaseViewHolder> listener);

  VideoListEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoListEpoxyModel_, BaseViewHolder> listener);
}
