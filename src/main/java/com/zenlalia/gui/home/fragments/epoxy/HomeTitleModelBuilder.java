/*
 * Declares the chainable setters for a home-screen title row: lifecycle and visibility listeners,
 * the title text, and the id, layout and span size. HomeTitleModel_ implements each one by
 * updating its state and returning itself, so calls chain in a single expression.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * An interface that can build {@link HomeTitleModel_} models.
 */
@EpoxyBuildScope
public interface HomeTitleModelBuilder {
  HomeTitleModelBuilder onBind(OnModelBoundListener<HomeTitleModel_, ViewBindingHolder> listener);

  HomeTitleModelBuilder onUnbind(OnModelUnboundListener<HomeTitleModel_, ViewBindingHolder> listener);

  HomeTitleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeTitleModel_, ViewBindingHolder> listener);

  HomeTitleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeTitleModel_, ViewBindingHolder> listener);

  /**
   * Sets the single String the title row holds. It takes part in the implementing model's equals
   * and hashCode, so changing it makes the model unequal to its previous version.
   */
  HomeTitleModelBuilder item(String item);

  HomeTitleModelBuilder id(long id);

  HomeTitleModelBuilder id(long id1, long id2);

  HomeTitleModelBuilder id(CharSequence key);

  HomeTitleModelBuilder id(CharSequence key, long id);

  HomeTitleModelBuilder id(CharSequence key, CharSequence... keys);

  HomeTitleModelBuilder id(Number... ids);

  HomeTitleModelBuilder layout(int layoutRes);

  HomeTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
