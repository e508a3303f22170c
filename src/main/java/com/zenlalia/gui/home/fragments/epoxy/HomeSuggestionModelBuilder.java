/*
 * Declares the chainable setters for a suggestion row model: listeners for bind, unbind and
 * visibility events, the ContentSuggestion to show, the callback that receives it, and the id,
 * layout and span size. HomeSuggestionModel_ implements every method by storing the value and
 * returning itself, so all settings can be made in one chained expression before the model is
 * added to a controller.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import at.norvatix.networking.entities.result.ContentSuggestion;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An interface that can build {@link HomeSuggestionModel_} models.
 */
@EpoxyBuildScope
public interface HomeSuggestionModelBuilder {
  HomeSuggestionModelBuilder onBind(OnModelBoundListener<HomeSuggestionModel_, ViewBindingHolder> listener);

  HomeSuggestionModelBuilder onUnbind(OnModelUnboundListener<HomeSuggestionModel_, ViewBindingHolder> listener);

  HomeSuggestionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeSuggestionModel_, ViewBindingHolder> listener);

  HomeSuggestionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeSuggestionModel_, ViewBindingHolder> listener);

  /**
   * Sets the suggestion the row shows. The implementing model compares it with equals, so a
   * different suggestion makes two models unequal.
   */
  HomeSuggestionModelBuilder suggestion(ContentSuggestion suggestion);

  /**
   * Takes a Kotlin function from ContentSuggestion to Unit, so Kotlin lambdas can be passed
   * directly. The wildcard also accepts a function written for a supertype of ContentSuggestion.
   */
  HomeSuggestionModelBuilder action(Function1<? super ContentSuggestion, Unit> action);

  HomeSuggestionModelBuilder id(long id);

  HomeSuggestionModelBuilder id(long id1, long id2);

  HomeSuggestionModelBuilder id(CharSequence key);

  HomeSuggestionModelBuilder id(CharSequence key, long id);

  HomeSuggestionModelBuilder id(CharSequence key, CharSequence... keys);

  HomeSuggestionModelBuilder id(Number... ids);

  HomeSuggestionModelBuilder layout(int layoutRes);

  HomeSuggestionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
