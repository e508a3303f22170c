/*
 * Groups, per content kind, the list layouts a screen can switch between, each pairing a layout
 * resource with a span count. Each group lists its choices in a fixed order through items and
 * picks one as default; both getters rebuild on each read but return the same shared instances.
 */
package com.zenlalia.gui.all.epoxy

import com.zenlalia.R

object EPOXY_LIST_TYPES {
    object VIDEO {
        val LIST_NORMAL = EpoxyListType(R.layout.item_video_normal_list, 2)
        val LIST_BIG_IMAGE = EpoxyListType(R.layout.item_video_big_image, 2)
        /**
         * In every group the normal and big-image entries use span count 2, while the grid or
         * staggered entry uses 1.
         */
        val LIST_GRID = EpoxyListType(R.layout.item_video_small_image, 1)
        val items: List<EpoxyListType> get() = listOf(LIST_NORMAL, LIST_BIG_IMAGE, LIST_GRID)
        val default: EpoxyListType get() = LIST_NORMAL
    }

    object CLASSIFIED {
        val LIST_NORMAL = EpoxyListType(R.layout.item_classified_normal_list, 2)
        val LIST_BIG_IMAGE = EpoxyListType(R.layout.item_classified_big_image, 2)
        /**
         * CLASSIFIED and PHOTOLIST both use the same staggered layout with span 1, so their
         * LIST_STAGGERED values compare equal as data class instances.
         */
        val LIST_STAGGERED = EpoxyListType(R.layout.item_staggered_image_text, 1)
        val items: List<EpoxyListType> get() = listOf(LIST_NORMAL, LIST_BIG_IMAGE, LIST_STAGGERED)
        val default: EpoxyListType get() = LIST_NORMAL
    }

    object GMM {
        val LIST_NORMAL = EpoxyListType(R.layout.item_gmm_normal_list, 2)
        val LIST_BIG_IMAGE = EpoxyListType(R.layout.item_gmm_big_image, 2)
        val LIST_GRID = EpoxyListType(R.layout.item_gmm_small_image, 1)
        val items: List<EpoxyListType> get() = listOf(LIST_NORMAL, LIST_BIG_IMAGE, LIST_GRID)
        /**
         * Only GMM defaults to the big-image layout; the other groups default to normal.
         */
        val default: EpoxyListType get() = LIST_BIG_IMAGE
    }

    object PHOTOLIST {
        val LIST_NORMAL = EpoxyListType(R.layout.item_photocontest_normal_list, 2)
        val LIST_BIG_IMAGE = EpoxyListType(R.layout.item_photocontest_big_image, 2)
        val LIST_STAGGERED = EpoxyListType(R.layout.item_staggered_image_text, 1)
        val items: List<EpoxyListType> get() = listOf(LIST_NORMAL, LIST_BIG_IMAGE, LIST_STAGGERED)
        val default: EpoxyListType get() = LIST_NORMAL
    }
}
