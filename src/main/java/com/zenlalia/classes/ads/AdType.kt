/*
 * Ad formats used to key loaded ads and to pick which ad loaders are configured.
 */
package com.zenlalia.classes.ads

enum class AdType {
    TYPE_DFP_BANNER_BIG,
    TYPE_DFP_BANNER_SMALL,
    TYPE_NATIVE_CUSTOM_TEMPLATE,
    TYPE_NATIVE_UNIFIED
}
