/*
 * Declares the chainable setters for a home classified model: four lifecycle and visibility
 * listeners typed on HomeClassifiedModel_, a Classified item, the recentCla flag, a click
 * callback, the id overloads, a layout and a span size callback. Each returns the builder, so one
 * chain can set the whole row.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import android.view.View;
import at.norvatix.networking.entities.result.Classified;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * An interface that can build {@link HomeClassifiedModel_} models.
 */
@EpoxyBuildScope
public interface HomeClassifiedModelBuilder {
  HomeClassifiedModelBuilder onBind(OnModelBoundListener<HomeClassifiedModel_, ViewBindingHolder> listener);

  HomeClassifiedModelBuilder onUnbind(OnModelUnboundListener<HomeClassifiedModel_, ViewBindingHolder> listener);

  HomeClassifiedModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeClassifiedModel_, ViewBindingHolder> listener);

  HomeClassifiedModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeClassifiedModel_, ViewBindingHolder> listener);

  /**
   * The Classified entity is handed over as it is.
   */
  HomeClassifiedModelBuilder item(Classified item);

  HomeClassifiedModelBuilder recentCla(boolean recentCla);

  /**
   * The callback receives the clicked View; unlike action on HomeNewClassifiedModelBuilder, it
   * gets that view as its argument.
   */
  HomeClassifiedModelBuilder action(Function1<? super View, Unit> action);

  /**
   * Each id overload sets the same single model id; keep the chosen form stable across builds.
   */
  HomeClassifiedModelBuilder id(long id);

  HomeClassifiedModelBuilder id(long id1, long id2);

  HomeClassifiedModelBuilder id(CharSequence key);

  HomeClassifiedModelBuilder id(CharSequence key, long id);

  HomeClassifiedModelBuilder id(CharSequence key, CharSequence... keys);

  HomeClassifiedModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout for this instance only.
   */
  HomeClassifiedModelBuilder layout(int layoutRes);

  HomeClassifiedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
