/*
 * Declares the chainable setters for one ListFooterErrorModel_ row, each returning the builder so
 * calls can be chained. The listener setters are typed to the concrete model and the ViewHolder
 * from the utils package. spanSize and onRetryClickListener set the row's state. The id, layout
 * and spanSizeOverride overloads mirror EpoxyModel's.
 */
package com.zenlalia.classes.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.utils.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ListFooterErrorModelBuilder {

  ListFooterErrorModelBuilder onBind(
      OnModelBoundListener<ListFooterErrorModel_, ViewHolder> listener);

  ListFooterErrorModelBuilder onUnbind(
      OnModelUnboundListener<ListFooterErrorModel_, ViewHolder> listener);

  ListFooterErrorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListFooterErrorModel_, ViewHolder> listener);

  ListFooterErrorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListFooterErrorModel_, ViewHolder> listener);

  ListFooterErrorModelBuilder spanSize(int spanSize);

  /**
   * Takes a Kotlin function with no arguments returning Unit, so a Kotlin lambda can be passed as
   * the retry action.
   */
  ListFooterErrorModelBuilder onRetryClickListener(Function0<Unit> onRetryClickListener);

  ListFooterErrorModelBuilder id(long id);

  ListFooterErrorModelBuilder id(long id1, long id2);

  ListFooterErrorModelBuilder id(CharSequence key);

  ListFooterErrorModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListFooterErrorModelBuilder id(CharSequence key, long id);

  ListFooterErrorModelBuilder id(Number... ids);

  ListFooterErrorModelBuilder layout(int layoutRes);

  ListFooterErrorModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
