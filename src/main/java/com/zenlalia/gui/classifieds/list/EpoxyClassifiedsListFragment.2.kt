package com.zenlalia.gui.classifieds.list

/**
 * Request code for the filter result; keep it distinct from other request codes here.
 */
private const val REQUEST_FILTER = 10
