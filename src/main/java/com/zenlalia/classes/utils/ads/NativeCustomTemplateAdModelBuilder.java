/*
 * Declares what can be set on the custom-format ad model; NativeCustomTemplateAdModel_ implements
 * each method and returns itself. The listener types name that class and ViewBindingHolder, so
 * callbacks get the concrete model and its binding holder.
 */
package com.zenlalia.classes.utils.ads;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * Every setter returns the builder so calls chain, and the annotation keeps nested Kotlin builder
 * blocks from reaching this scope implicitly.
 */
@EpoxyBuildScope
public interface NativeCustomTemplateAdModelBuilder {

  /**
   * The listener runs after each bind, before the check that the model was not changed.
   */
  NativeCustomTemplateAdModelBuilder onBind(
      OnModelBoundListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener);

  NativeCustomTemplateAdModelBuilder onUnbind(
      OnModelUnboundListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener);

  NativeCustomTemplateAdModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener);

  NativeCustomTemplateAdModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NativeCustomTemplateAdModel_, ViewBindingHolder> listener);

  /**
   * reset() puts it back to 0.
   */
  NativeCustomTemplateAdModelBuilder spanSize(int spanSize);

  /**
   * Compared with equals in the diff, so a different ad object rebinds the row.
   */
  NativeCustomTemplateAdModelBuilder contentAd(NativeCustomFormatAd contentAd);

  NativeCustomTemplateAdModelBuilder id(long id);

  NativeCustomTemplateAdModelBuilder id(long id1, long id2);

  NativeCustomTemplateAdModelBuilder id(CharSequence key);

  NativeCustomTemplateAdModelBuilder id(CharSequence key, CharSequence... otherKeys);

  NativeCustomTemplateAdModelBuilder id(CharSequence key, long id);

  NativeCustomTemplateAdModelBuilder id(Number... ids);

  /**
   * Overrides the default custom_home_ad layout.
   */
  NativeCustomTemplateAdModelBuilder layout(int layoutRes);

  NativeCustomTemplateAdModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
