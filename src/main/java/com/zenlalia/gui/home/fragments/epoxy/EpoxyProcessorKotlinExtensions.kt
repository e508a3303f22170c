/*
 * Provides DSL helpers so a model-building block can write homeTitle { ... } instead of
 * constructing models by hand. Each helper creates a fresh generated model, applies the caller's
 * initializer to it and adds it to the receiving ModelCollector. The initializer must therefore
 * set the id and any required attributes.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs through apply before add, so every attribute is set by the time the
 * collector receives the model.
 */
fun ModelCollector.appUpdate(modelInitializer: AppUpdateModelBuilder.() -> Unit) {
    add(AppUpdateModel_().apply(modelInitializer))
}

fun ModelCollector.homeAction(modelInitializer: HomeActionModelBuilder.() -> Unit) {
    add(HomeActionModel_().apply(modelInitializer))
}

fun ModelCollector.homeBanner(modelInitializer: HomeBannerModelBuilder.() -> Unit) {
    add(HomeBannerModel_().apply(modelInitializer))
}

fun ModelCollector.homeClassified(modelInitializer: HomeClassifiedModelBuilder.() -> Unit) {
    add(HomeClassifiedModel_().apply(modelInitializer))
}

fun ModelCollector.homeGmm(modelInitializer: HomeGmmModelBuilder.() -> Unit) {
    add(HomeGmmModel_().apply(modelInitializer))
}

fun ModelCollector.homeMissingNotificationPermission(modelInitializer: HomeMissingNotificationPermissionModelBuilder.() -> Unit) {
    add(HomeMissingNotificationPermissionModel_().apply(modelInitializer))
}

fun ModelCollector.homeNewClassified(modelInitializer: HomeNewClassifiedModelBuilder.() -> Unit) {
    add(HomeNewClassifiedModel_().apply(modelInitializer))
}

fun ModelCollector.homeSuggestion(modelInitializer: HomeSuggestionModelBuilder.() -> Unit) {
    add(HomeSuggestionModel_().apply(modelInitializer))
}

fun ModelCollector.homeTitle(modelInitializer: HomeTitleModelBuilder.() -> Unit) {
    add(HomeTitleModel_().apply(modelInitializer))
}

fun ModelCollector.homeUpsellingClassified(modelInitializer: HomeUpsellingClassifiedModelBuilder.() -> Unit) {
    add(HomeUpsellingClassifiedModel_().apply(modelInitializer))
}

fun ModelCollector.homeVideo(modelInitializer: HomeVideoModelBuilder.() -> Unit) {
    add(HomeVideoModel_().apply(modelInitializer))
}
