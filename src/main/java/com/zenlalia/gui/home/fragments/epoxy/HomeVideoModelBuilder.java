package com.zenlalia.gui.home.fragments.epoxy;

import android.view.View;
import at.norvatix.networking.entities.result.VideoItem;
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
 * An interface that can build {@link HomeVideoModel_} models.
 */
@EpoxyBuildScope
public interface HomeVideoModelBuilder {
  HomeVideoModelBuilder onBind(OnModelBoundListener<HomeVideoModel_, ViewBindingHolder> listener);

  HomeVideoModelBuilder onUnbind(OnModelUnboundListener<HomeVideoModel_, ViewBindingHolder> listener);

  HomeVideoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeVideoModel_, ViewBindingHolder> listener);

  HomeVideoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeVideoModel_, ViewBindingHolder> listener);

  HomeVideoModelBuilder item(VideoItem item);

  HomeVideoModelBuilder action(Function1<? super View, Unit> action);

  HomeVideoModelBuilder id(long id);

  HomeVideoModelBuilder id(long id1, long id2);

  HomeVideoModelBuilder id(CharSequence key);

  HomeVideoModelBuilder id(CharSequence key, long id);

  HomeVideoModelBuilder id(CharSequence key, CharSequence... keys);

  HomeVideoModelBuilder id(Number... ids);

  HomeVideoModelBuilder layout(int layoutRes);

  HomeVideoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
