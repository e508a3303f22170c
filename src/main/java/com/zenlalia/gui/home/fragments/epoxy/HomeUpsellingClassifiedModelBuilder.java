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
 * An interface that can build {@link HomeUpsellingClassifiedModel_} models.
 */
@EpoxyBuildScope
public interface HomeUpsellingClassifiedModelBuilder {
  HomeUpsellingClassifiedModelBuilder onBind(OnModelBoundListener<HomeUpsellingClassifiedModel_, ViewBindingHolder> listener);

  HomeUpsellingClassifiedModelBuilder onUnbind(OnModelUnboundListener<HomeUpsellingClassifiedModel_, ViewBindingHolder> listener);

  HomeUpsellingClassifiedModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeUpsellingClassifiedModel_, ViewBindingHolder> listener);

  HomeUpsellingClassifiedModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeUpsellingClassifiedModel_, ViewBindingHolder> listener);

  HomeUpsellingClassifiedModelBuilder action(Function0<Unit> action);

  HomeUpsellingClassifiedModelBuilder id(long id);

  HomeUpsellingClassifiedModelBuilder id(long id1, long id2);

  HomeUpsellingClassifiedModelBuilder id(CharSequence key);

  HomeUpsellingClassifiedModelBuilder id(CharSequence key, long id);

  HomeUpsellingClassifiedModelBuilder id(CharSequence key, CharSequence... keys);

  HomeUpsellingClassifiedModelBuilder id(Number... ids);

  HomeUpsellingClassifiedModelBuilder layout(int layoutRes);

  HomeUpsellingClassifiedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
