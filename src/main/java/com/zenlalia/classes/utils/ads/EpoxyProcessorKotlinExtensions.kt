package com.zenlalia.classes.utils.ads

import com.airbnb.epoxy.ModelCollector

/**
 * This file contains extension members for the [ModelCollector] class. This helps with autocomplete
 * if you are using the Kotlin DSL.
 *
 * For other preferences of using the builders see https://github.com/airbnb/epoxy/wiki/Epoxy-Models#building-models
 */
/**
 * Function adapter for [ModelCollector.nativeCustomTemplateAd] function that takes in the generated model
 * builder as a parameter.
 *
 * It is declared as an inline function with the model builder as the parameter, so that you can
 * chain many functions to the model without the boilerplate of specifying the lambda parameter over
 * and over. This inlines to be the same as configuring the model with a lambda parameter so there
 * are no allocations inside your function.
 *
 * For example instead of this:
 * <code>
 *     models {
 *         custom { model ->
 *             model
 *                 .id(1)
 *                 .foo(1)
 *         }
 *         custom { model ->
 *             model
 *                 .id(2)
 *                 .foo(2)
 *         }
 *     }
 * </code>
 *
 * You can do:
 * <code>
 *     models {
 *         custom
 *             .id(1)
 *             .foo(1)
 *         custom
 *             .id(2)
 *             .foo(2)
 *     }
 * </code>
 *
 * We completely eliminate the need for the lambda parameter in this case.
 */

inline fun ModelCollector.nativeCustomTemplateAd(modelInitializer: NativeCustomTemplateAdModelBuilder.() -> Unit) {
    // Each call builds one new generated model and runs the initializer before the model is added
    // to the collector.
    add(NativeCustomTemplateAdModel_().apply { modelInitializer() })
}
