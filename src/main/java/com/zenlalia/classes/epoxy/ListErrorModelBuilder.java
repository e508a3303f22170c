/*
 * Declares the chainable setters a caller uses to configure one ListErrorModel_ row, each
 * returning the builder so calls can be strung together. The listener setters are typed to the
 * concrete model and ViewBindingHolder. spanSize and onRetryClickListener set the row's own state.
 * The id, layout and spanSizeOverride overloads mirror the EpoxyModel methods of the same names.
 */
package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ListErrorModelBuilder {

  ListErrorModelBuilder onBind(
      OnModelBoundListener<ListErrorModel_, ViewBindingHolder> listener);

  ListErrorModelBuilder onUnbind(
      OnModelUnboundListener<ListErrorModel_, ViewBindingHolder> listener);

  ListErrorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListErrorModel_, ViewBindingHolder> listener);

  ListErrorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListErrorModel_, ViewBindingHolder> listener);

  ListErrorModelBuilder spanSize(int spanSize);

  /**
   * The retry callback is a Kotlin function with no arguments returning Unit, so Kotlin callers
   * can pass a lambda directly.
   */
  ListErrorModelBuilder onRetryClickListener(Function0<Unit> onRetryClickListener);

  ListErrorModelBuilder id(long id);

  ListErrorModelBuilder id(long id1, long id2);

  ListErrorModelBuilder id(CharSequence key);

  ListErrorModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListErrorModelBuilder id(CharSequence key, long id);

  ListErrorModelBuilder id(Number... ids);

  ListErrorModelBuilder layout(int layoutRes);

  ListErrorModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
