/*
 * Declares the chainable setters a controller uses to configure one classified list row. Each
 * setter returns the builder so calls can be joined, and ClassifiedListEpoxyModel_ implements them
 * by storing the value and returning itself.
 */
package com.zenlalia.gui.classifieds.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.BaseViewHolder;
import com.zenlalia.entities.classifieds.Classified;

/**
 * A Builder to create {@link ClassifiedListEpoxyModel}s.
 */
@EpoxyBuildScope
public interface ClassifiedListEpoxyModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix of both. A row's id should stay the same
   * across builds so Epoxy can match the row with its earlier version.
   */
  ClassifiedListEpoxyModelBuilder id(long id);

  ClassifiedListEpoxyModelBuilder id(long id1, long id2);

  ClassifiedListEpoxyModelBuilder id(CharSequence key);

  ClassifiedListEpoxyModelBuilder id(CharSequence key1, long id1);

  ClassifiedListEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ClassifiedListEpoxyModelBuilder id(Number... ids);

  ClassifiedListEpoxyModelBuilder spanSize(int spanSize);

  ClassifiedListEpoxyModelBuilder layout(int layoutRes);

  ClassifiedListEpoxyModelBuilder layoutID(int layoutID);

  /**
   * item is the Classified shown by the row, and the model takes it into account when comparing
   * rows.
   */
  ClassifiedListEpoxyModelBuilder item(Classified item);

  /**
   * The listener setters are typed to ClassifiedListEpoxyModel_ and BaseViewHolder, so callbacks
   * receive the concrete model and holder without casting.
   */
  ClassifiedListEpoxyModelBuilder onBind(
      OnModelBoundListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelBoundListener);

  ClassifiedListEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelUnboundListener);

  ClassifiedListEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelVisibilityStateChangedListener);

  ClassifiedListEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ClassifiedListEpoxyModel_, BaseViewHolder> onModelVisibilityChangedListener);

  ClassifiedListEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
