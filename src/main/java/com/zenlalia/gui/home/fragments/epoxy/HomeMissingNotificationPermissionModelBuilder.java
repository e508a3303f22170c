/*
 * Declares the chainable setters for the missing-notification-permission hint. It has no data
 * setter: only the four lifecycle and visibility listeners typed on
 * HomeMissingNotificationPermissionModel_, the id overloads, a layout and a span size callback.
 * The hint's text and buttons are set up in the model's bind, not through this builder.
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
 * An interface that can build {@link HomeMissingNotificationPermissionModel_} models.
 */
@EpoxyBuildScope
public interface HomeMissingNotificationPermissionModelBuilder {
  /**
   * Runs after the hint is bound, with the model, its holder and its position.
   */
  HomeMissingNotificationPermissionModelBuilder onBind(OnModelBoundListener<HomeMissingNotificationPermissionModel_, ViewBindingHolder> listener);

  HomeMissingNotificationPermissionModelBuilder onUnbind(OnModelUnboundListener<HomeMissingNotificationPermissionModel_, ViewBindingHolder> listener);

  HomeMissingNotificationPermissionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeMissingNotificationPermissionModel_, ViewBindingHolder> listener);

  HomeMissingNotificationPermissionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeMissingNotificationPermissionModel_, ViewBindingHolder> listener);

  /**
   * With no data fields, the id and the listener presence are what make this model differ from
   * another of its kind.
   */
  HomeMissingNotificationPermissionModelBuilder id(long id);

  HomeMissingNotificationPermissionModelBuilder id(long id1, long id2);

  HomeMissingNotificationPermissionModelBuilder id(CharSequence key);

  HomeMissingNotificationPermissionModelBuilder id(CharSequence key, long id);

  HomeMissingNotificationPermissionModelBuilder id(CharSequence key, CharSequence... keys);

  HomeMissingNotificationPermissionModelBuilder id(Number... ids);

  /**
   * Overrides the hint's default layout; a replacement must still provide the views that bind
   * uses.
   */
  HomeMissingNotificationPermissionModelBuilder layout(int layoutRes);

  /**
   * Lets a grid layout give the hint a different span size.
   */
  HomeMissingNotificationPermissionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
