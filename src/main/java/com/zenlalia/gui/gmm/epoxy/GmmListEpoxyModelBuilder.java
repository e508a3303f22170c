/*
 * Declares the chainable setters a caller uses to configure an offer list model: identity through
 * several id overloads, the Offer to show, layout, span size and lifecycle listeners. Each method
 * returns the builder so settings can be chained in one expression, and GmmListEpoxyModel_
 * implements all of them.
 */
package com.zenlalia.gui.gmm.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.BaseViewHolder;
import com.zenlalia.entities.gmm.Offer;

/**
 * A builder interface to generate {@link GmmListEpoxyModel_} objects.
 */
@EpoxyBuildScope
public interface GmmListEpoxyModelBuilder {

  /**
   * The id overloads accept longs, character keys or mixes of both. GmmListEpoxyModel_ passes each
   * one straight to EpoxyModel's id handling.
   */
  GmmListEpoxyModelBuilder id(long id);

  GmmListEpoxyModelBuilder id(long id1, long id2);

  GmmListEpoxyModelBuilder id(CharSequence key);

  GmmListEpoxyModelBuilder id(CharSequence key, long id);

  GmmListEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  GmmListEpoxyModelBuilder id(Number... ids);

  GmmListEpoxyModelBuilder item(Offer item);

  GmmListEpoxyModelBuilder layout(int layoutRes);

  /**
   * layoutID is separate from layout: it is stored through setLayoutID and is set back to zero by
   * reset.
   */
  GmmListEpoxyModelBuilder layoutID(int layoutID);

  GmmListEpoxyModelBuilder onBind(
      OnModelBoundListener<GmmListEpoxyModel_, BaseViewHolder> listener);

  GmmListEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<GmmListEpoxyModel_, BaseViewHolder> listener);

  GmmListEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GmmListEpoxyModel_, BaseViewHolder> listener);

  GmmListEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GmmListEpoxyModel_, BaseViewHolder> listener);

  GmmListEpoxyModelBuilder spanSize(int spanSize);

  GmmListEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
