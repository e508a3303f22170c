/*
 * Declares the chainable setters for a home action row model: lifecycle listeners, the displayed
 * text, a Kotlin callback that receives a View, an id, a layout and a span size. Each method
 * returns the builder so calls can chain, and HomeActionModel_ is the type the listeners receive.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface HomeActionModelBuilder {
    HomeActionModelBuilder onBind(OnModelBoundListener<HomeActionModel_, ViewBindingHolder> listener);

    HomeActionModelBuilder onUnbind(OnModelUnboundListener<HomeActionModel_, ViewBindingHolder> listener);

    HomeActionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeActionModel_, ViewBindingHolder> listener);

    HomeActionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeActionModel_, ViewBindingHolder> listener);

    HomeActionModelBuilder item(String item);

    /**
     * The callback takes a View and returns Unit, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    HomeActionModelBuilder action(Function1<? super View, Unit> action);

    HomeActionModelBuilder id(long id);

    /**
     * The id overloads take numbers, text keys or a mix of both to form the row's id.
     */
    HomeActionModelBuilder id(Number... ids);

    HomeActionModelBuilder id(long id, long idSuffix);

    HomeActionModelBuilder id(CharSequence key);

    HomeActionModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HomeActionModelBuilder id(CharSequence key, long id);

    HomeActionModelBuilder layout(int layoutRes);

    HomeActionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
