package com.zenlalia.gui.searchagent;

import android.view.View;

import at.norvatix.networking.entities.result.LwSearchAgent;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

/**
 * A builder interface to generate {@link SearchAgentModel_} instances.
 */
@EpoxyBuildScope
public interface SearchAgentModelBuilder {
  /**
   * All id overloads set the identity Epoxy uses to match this model across rebuilds.
   */
  SearchAgentModelBuilder id(long id);

  SearchAgentModelBuilder id(long id1, long id2);

  SearchAgentModelBuilder id(CharSequence key);

  SearchAgentModelBuilder id(CharSequence key, long id);

  SearchAgentModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SearchAgentModelBuilder id(Number... ids);

  /**
   * Replaces the default item_searchagent layout.
   */
  SearchAgentModelBuilder layout(int layoutRes);

  /**
   * The listener runs after the model is bound. Only whether a listener is set, not which one,
   * counts toward model equality.
   */
  SearchAgentModelBuilder onBind(OnModelBoundListener<SearchAgentModel_, ViewBindingHolder> listener);

  SearchAgentModelBuilder onUnbind(OnModelUnboundListener<SearchAgentModel_, ViewBindingHolder> listener);

  SearchAgentModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchAgentModel_, ViewBindingHolder> listener);

  SearchAgentModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchAgentModel_, ViewBindingHolder> listener);

  /**
   * Variable for the LwSearchAgent object that holds the search agent data
   * 
   * @param searchAgentData Variable for the LwSearchAgent object that holds the search agent data
   */
  SearchAgentModelBuilder searchAgentData(LwSearchAgent searchAgentData);

  /**
   * A non-null listener is wrapped so it also receives this model, its holder and the position.
   * Null clears the listener, as it does for the View.OnClickListener variant.
   */
  SearchAgentModelBuilder searchAgentClickListener(OnModelClickListener<SearchAgentModel_, ViewBindingHolder> searchAgentClickListener);

  SearchAgentModelBuilder searchAgentClickListener(View.OnClickListener searchAgentClickListener);

  SearchAgentModelBuilder optionClickListener(OnModelClickListener<SearchAgentModel_, ViewBindingHolder> optionClickListener);

  SearchAgentModelBuilder optionClickListener(View.OnClickListener optionClickListener);

  /**
   * Set a size override for the model when it's used in a grid.
   */
  SearchAgentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
