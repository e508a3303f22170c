/*
 * The chainable calls ListLoadingIndicatorModel_ offers during a controller build: listener hooks,
 * the single span attribute, several id forms, a layout and a span override, with no text
 * attribute.
 */
package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Every setter returns the builder so calls chain, and the annotation keeps nested Kotlin builder
 * blocks from reaching this scope implicitly.
 */
@EpoxyBuildScope
public interface ListLoadingIndicatorModelBuilder {

  /**
   * ListLoadingIndicatorModel_ stores the listener and calls it after binding, before checking
   * that the model did not change during bind.
   */
  ListLoadingIndicatorModelBuilder onBind(
      OnModelBoundListener<ListLoadingIndicatorModel_, ViewBindingHolder> listener);

  /**
   * The unbind listener runs only after the base unbind has finished.
   */
  ListLoadingIndicatorModelBuilder onUnbind(
      OnModelUnboundListener<ListLoadingIndicatorModel_, ViewBindingHolder> listener);

  ListLoadingIndicatorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListLoadingIndicatorModel_, ViewBindingHolder> listener);

  ListLoadingIndicatorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListLoadingIndicatorModel_, ViewBindingHolder> listener);

  /**
   * getSpanSize returns this value; reset() in ListLoadingIndicatorModel_ sets it to 0.
   */
  ListLoadingIndicatorModelBuilder spanSize(int spanSize);

  /**
   * Every id form returns this builder; ListLoadingIndicatorModel_ passes the arguments straight
   * to the matching EpoxyModel.id.
   */
  ListLoadingIndicatorModelBuilder id(long id);

  ListLoadingIndicatorModelBuilder id(long id1, long id2);

  ListLoadingIndicatorModelBuilder id(CharSequence key);

  ListLoadingIndicatorModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListLoadingIndicatorModelBuilder id(CharSequence key, long id);

  ListLoadingIndicatorModelBuilder id(Number... ids);

  ListLoadingIndicatorModelBuilder layout(int layoutRes);

  ListLoadingIndicatorModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
