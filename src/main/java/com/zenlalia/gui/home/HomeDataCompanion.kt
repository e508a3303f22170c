/*
 * Keeps the most recently loaded home screen data in a single process-wide holder.
 */
package com.zenlalia.gui.home

import at.norvatix.networking.entities.result.HomeScreen

object HomeDataCompanion {
    var lastLoadedHomescreenData: HomeScreen? = null
}
