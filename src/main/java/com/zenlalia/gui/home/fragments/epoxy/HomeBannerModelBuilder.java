/*
 * Declares the chainable setters for a home banner model: four lifecycle and visibility listeners
 * typed on HomeBannerModel_, the AdManagerAdView to show, the id overloads, a layout and a span
 * size callback. Each setter returns the builder.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * An interface that can build {@link HomeBannerModel_} models.
 */
@EpoxyBuildScope
public interface HomeBannerModelBuilder {
  HomeBannerModelBuilder onBind(OnModelBoundListener<HomeBannerModel_, ViewBindingHolder> listener);

  HomeBannerModelBuilder onUnbind(OnModelUnboundListener<HomeBannerModel_, ViewBindingHolder> listener);

  HomeBannerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeBannerModel_, ViewBindingHolder> listener);

  HomeBannerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeBannerModel_, ViewBindingHolder> listener);

  /**
   * HomeBannerModel_ keeps this reference and compares it only by whether one is set, so replacing
   * one view with another is not seen as a change.
   */
  HomeBannerModelBuilder adView(AdManagerAdView adView);

  /**
   * All id forms set the model's single id; use the same form for the same row on every build.
   */
  HomeBannerModelBuilder id(long id);

  HomeBannerModelBuilder id(long id1, long id2);

  HomeBannerModelBuilder id(CharSequence key);

  HomeBannerModelBuilder id(CharSequence key, long id);

  HomeBannerModelBuilder id(CharSequence key, CharSequence... keys);

  HomeBannerModelBuilder id(Number... ids);

  HomeBannerModelBuilder layout(int layoutRes);

  HomeBannerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
