/*
 * Declares the chainable setters for a home model that offers a new classified: four lifecycle and
 * visibility listeners typed on HomeNewClassifiedModel_, a callback, the id overloads, a layout
 * and a span size callback. Each setter returns the builder, so the whole model can be set up in
 * one chain.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * An interface that can build {@link HomeNewClassifiedModel_} models.
 */
@EpoxyBuildScope
public interface HomeNewClassifiedModelBuilder {
  HomeNewClassifiedModelBuilder onBind(OnModelBoundListener<HomeNewClassifiedModel_, ViewBindingHolder> listener);

  HomeNewClassifiedModelBuilder onUnbind(OnModelUnboundListener<HomeNewClassifiedModel_, ViewBindingHolder> listener);

  HomeNewClassifiedModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeNewClassifiedModel_, ViewBindingHolder> listener);

  HomeNewClassifiedModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeNewClassifiedModel_, ViewBindingHolder> listener);

  /**
   * The callback is a Function0 and receives no View, unlike the View-taking action setters of the
   * action and classified builders.
   */
  HomeNewClassifiedModelBuilder action(Function0<Unit> action);

  /**
   * Every id overload sets the model's single id; the same row should keep the same id across
   * builds.
   */
  HomeNewClassifiedModelBuilder id(long id);

  HomeNewClassifiedModelBuilder id(long id1, long id2);

  HomeNewClassifiedModelBuilder id(CharSequence key);

  HomeNewClassifiedModelBuilder id(CharSequence key, long id);

  HomeNewClassifiedModelBuilder id(CharSequence key, CharSequence... keys);

  HomeNewClassifiedModelBuilder id(Number... ids);

  /**
   * Replaces the default layout for this model instance.
   */
  HomeNewClassifiedModelBuilder layout(int layoutRes);

  HomeNewClassifiedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
