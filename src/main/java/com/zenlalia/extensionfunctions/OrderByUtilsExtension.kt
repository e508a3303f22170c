/*
 * Finds an order-by entry by its key across the gmm and classifieds lists.
 */
package com.zenlalia.extensionfunctions

import com.zenlalia.classes.utils.OrderByUtils
import com.zenlalia.entities.OrderByItem

class OrderByUtilsExtension {
    companion object {
        fun getOrderByItem(orderBy: String): OrderByItem? {
            // The combined list is rebuilt on every call. Gmm items come first, so on a duplicate
            // key the gmm entry wins, and null is returned when no entry matches.
            val orderByItems = arrayListOf<OrderByItem>().also {
                it.addAll(OrderByUtils.getGmmOrderByItems())
                it.addAll(OrderByUtils.getClassifiedsOrderByItems())
            }
            return orderByItems.firstOrNull { it.orderBy == orderBy }
        }
    }
}
