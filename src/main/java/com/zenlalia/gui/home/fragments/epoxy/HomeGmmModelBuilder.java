package com.zenlalia.gui.home.fragments.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import at.norvatix.networking.entities.result.Offer;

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
 * A builder interface to generate {@link HomeGmmModel_ } models.
 *
 */
@EpoxyBuildScope
public interface HomeGmmModelBuilder {

  /**
   * @param id The id to use for the model.
   */
  HomeGmmModelBuilder id(long id);

  /**
   * Uses both numbers together as the id of the model.
   */
  HomeGmmModelBuilder id(long id1, long id2);

  /**
   * @param key Key used to generate an id for the model based on the hash of the key. This can be
   * used to keep the same id for this model across builder calls as a way to ensure that default id
   * generation doesn't conflict with ids set for your other models.
   * <p>
   * Note: The keys used here need to be unique to this call. They are only seeds used to create the
   * final id, which will be unique globally within this builder chain. Generally using model field
   * members would be reasonable here.
   */
  HomeGmmModelBuilder id(CharSequence key);

  /**
   * @param key First key used to generate an id. See {@link #id(CharSequence)}
   * @param otherKeys Further keys used to generate the id. See {@link #id(CharSequence)}
   */
  HomeGmmModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Uses an array of numbers to generate the id of the model.
   */
  HomeGmmModelBuilder id(@Nullable Number... others);

  /**
   * @param key Key used to generate an id for the model based on the hash of the key. This can be
   * used to keep the same id for this model across builder calls as a way to ensure that default
   * id
   * generation doesn't conflict with ids set for your other models.
   *
   * @param id1 A number combined with the key to generate the id.
   */
  HomeGmmModelBuilder id(CharSequence key, long id1);

  /**
   * Set a layout resource to be used for this model.
   */
  HomeGmmModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a callback that can override the span size of this model.
   */
  HomeGmmModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Set a listener that is called each time the model is bound to a view.
   */
  HomeGmmModelBuilder onBind(
      OnModelBoundListener<HomeGmmModel_, ViewBindingHolder> listener);

  /**
   * Set a listener that is called each time the model is unbound from a view.
   */
  HomeGmmModelBuilder onUnbind(
      OnModelUnboundListener<HomeGmmModel_, ViewBindingHolder> listener);

  /**
   * Set a listener that is called each time the visibility state of a model changes.
   */
  HomeGmmModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeGmmModel_, ViewBindingHolder> listener);

  /**
   * Set a listener that is called each time the visibility of a model changes.
   */
  HomeGmmModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeGmmModel_, ViewBindingHolder> listener);

  /**
   * Sets the offer shown by the row. The offer takes part in the model's equals and hashCode, so a
   * different or unequal offer makes the model count as changed. Like the other setters, it must
   * be called before the model is added to a controller.
   */
  HomeGmmModelBuilder item(Offer item);

  /**
   * Set an action click.
   */
  HomeGmmModelBuilder action(Function1<? super View,Unit> action);
}
