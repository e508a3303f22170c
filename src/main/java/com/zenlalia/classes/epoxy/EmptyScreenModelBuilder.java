/*
 * The calls EmptyScreenModel_ offers while a controller builds it: four listener hooks, the two
 * attributes of EmptyScreenModel, several id forms, a layout and a span override.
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
public interface EmptyScreenModelBuilder {

  /**
   * In EmptyScreenModel_ each listener setter first calls onMutation. For equality only whether a
   * listener is set counts, not which one.
   */
  EmptyScreenModelBuilder onBind(
      OnModelBoundListener<EmptyScreenModel_, ViewBindingHolder> listener);

  EmptyScreenModelBuilder onUnbind(
      OnModelUnboundListener<EmptyScreenModel_, ViewBindingHolder> listener);

  EmptyScreenModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyScreenModel_, ViewBindingHolder> listener);

  EmptyScreenModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyScreenModel_, ViewBindingHolder> listener);

  EmptyScreenModelBuilder spanSize(int spanSize);

  EmptyScreenModelBuilder textResID(int textResID);

  EmptyScreenModelBuilder id(long id);

  EmptyScreenModelBuilder id(long id1, long id2);

  EmptyScreenModelBuilder id(CharSequence key);

  EmptyScreenModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyScreenModelBuilder id(CharSequence key, long id);

  EmptyScreenModelBuilder id(Number... ids);

  /**
   * Replaces the item_empty_screen layout that getDefaultLayout supplies when this is never
   * called.
   */
  EmptyScreenModelBuilder layout(int layoutRes);

  /**
   * A callback set here decides the span in place of spanSize.
   */
  EmptyScreenModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
