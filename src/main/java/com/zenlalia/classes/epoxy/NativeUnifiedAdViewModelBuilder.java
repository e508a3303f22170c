/*
 * Fluent setter contract for the unified native ad model. NativeUnifiedAdViewModel_ implements it,
 * so callers can chain configuration calls on the model. Every method returns the builder itself.
 * Listener parameters are typed to NativeUnifiedAdViewModel_ and ViewHolder, so callbacks receive
 * the concrete model and holder.
 */
package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zenlalia.classes.utils.ViewHolder;

/**
 * Marks this as an Epoxy build scope for the library's Kotlin builder blocks.
 */
@EpoxyBuildScope
public interface NativeUnifiedAdViewModelBuilder {
  /**
   * Sets the NativeAd the row displays. The implementation counts it in equals and hashCode.
   */
  NativeUnifiedAdViewModelBuilder contentAd(NativeAd contentAd);

  NativeUnifiedAdViewModelBuilder id(long id);

  NativeUnifiedAdViewModelBuilder id(CharSequence key);

  NativeUnifiedAdViewModelBuilder id(Number... ids);

  NativeUnifiedAdViewModelBuilder id(long key1, long key2);

  /**
   * Combines a text key and a number into one id, for rows whose key alone would repeat.
   */
  NativeUnifiedAdViewModelBuilder id(CharSequence key, long id);

  NativeUnifiedAdViewModelBuilder id(CharSequence key1, CharSequence... keys);

  NativeUnifiedAdViewModelBuilder layout(int layoutRes);

  NativeUnifiedAdViewModelBuilder spanSize(int spanSize);

  NativeUnifiedAdViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener slots: the implementation compares them only by whether they are set.
   */
  NativeUnifiedAdViewModelBuilder onBind(OnModelBoundListener<NativeUnifiedAdViewModel_, ViewHolder> listener);

  NativeUnifiedAdViewModelBuilder onUnbind(OnModelUnboundListener<NativeUnifiedAdViewModel_, ViewHolder> listener);

  NativeUnifiedAdViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NativeUnifiedAdViewModel_, ViewHolder> listener);

  NativeUnifiedAdViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NativeUnifiedAdViewModel_, ViewHolder> listener);
}
