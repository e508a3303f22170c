/*
 * Lists the chainable setters of the banner ad model. BannerPublisherAdViewModel_ implements each
 * one: it marks the model changed, stores the value and returns itself, so a setter called after
 * the model was added to a controller fails Epoxy's debug check.
 */
package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Every setter returns the builder so calls chain, and the annotation keeps nested Kotlin builder
 * blocks from reaching this scope implicitly.
 */
@EpoxyBuildScope
public interface BannerPublisherAdViewModelBuilder {

  BannerPublisherAdViewModelBuilder onBind(
      OnModelBoundListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener);

  BannerPublisherAdViewModelBuilder onUnbind(
      OnModelUnboundListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener);

  BannerPublisherAdViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener);

  BannerPublisherAdViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerPublisherAdViewModel_, ViewBindingHolder> listener);

  /**
   * reset() sets this to 0, although the model starts at 2.
   */
  BannerPublisherAdViewModelBuilder spanSize(int spanSize);

  /**
   * Must be set before the model binds, because bind reads this lateinit view and throws when it
   * is unset or null.
   */
  BannerPublisherAdViewModelBuilder publisherAdView(AdManagerAdView publisherAdView);

  /**
   * Epoxy's diff matches items by this id, so each banner needs its own.
   */
  BannerPublisherAdViewModelBuilder id(long id);

  BannerPublisherAdViewModelBuilder id(long id1, long id2);

  BannerPublisherAdViewModelBuilder id(CharSequence key);

  BannerPublisherAdViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BannerPublisherAdViewModelBuilder id(CharSequence key, long id);

  BannerPublisherAdViewModelBuilder id(Number... ids);

  BannerPublisherAdViewModelBuilder layout(int layoutRes);

  /**
   * When set, this callback decides the span size in place of spanSize.
   */
  BannerPublisherAdViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
