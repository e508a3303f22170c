/*
 * Declares the chainable setters for an app-update row model: lifecycle listeners, the displayed
 * text, two Kotlin callbacks for starting and restarting an update, the current install state, an
 * id, a layout and a span size. Each setter returns the builder so calls can chain, and
 * AppUpdateModel_ implements every method.
 */
package com.zenlalia.gui.home.fragments.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.play.core.install.InstallState;
import com.zenlalia.classes.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface AppUpdateModelBuilder {
    AppUpdateModelBuilder onBind(OnModelBoundListener<AppUpdateModel_, ViewBindingHolder> listener);

    AppUpdateModelBuilder onUnbind(OnModelUnboundListener<AppUpdateModel_, ViewBindingHolder> listener);

    AppUpdateModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AppUpdateModel_, ViewBindingHolder> listener);

    AppUpdateModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AppUpdateModel_, ViewBindingHolder> listener);

    AppUpdateModelBuilder item(String item);

    /**
     * Function0<Unit> is a Kotlin no-argument callback, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    AppUpdateModelBuilder startUpdateButtonClick(Function0<Unit> startUpdateButtonClick);

    AppUpdateModelBuilder restartUpdateButtonClick(Function0<Unit> restartUpdateButtonClick);

    /**
     * Takes the Play Core InstallState, which the model compares with equals when deciding whether
     * the row changed.
     */
    AppUpdateModelBuilder installState(InstallState installState);

    /**
     * The id overloads offer several ways to form the row's id, from numbers, text keys or a mix
     * of both.
     */
    AppUpdateModelBuilder id(long id);

    AppUpdateModelBuilder id(Number... ids);

    AppUpdateModelBuilder id(long id, long idSuffix);

    AppUpdateModelBuilder id(CharSequence key);

    AppUpdateModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AppUpdateModelBuilder id(CharSequence key, long id);

    AppUpdateModelBuilder layout(int layoutRes);

    AppUpdateModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
