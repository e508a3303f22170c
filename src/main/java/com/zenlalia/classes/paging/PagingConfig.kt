/*
 * Shared paging settings: pages of 30 items, no placeholders, built lazily once on first access.
 */
package com.zenlalia.classes.paging

import androidx.paging.PagedList

object PagingConfig {

    val pagedListConfig: PagedList.Config by lazy {
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(5)
            .setPageSize(30)
            .build()
    }
}
