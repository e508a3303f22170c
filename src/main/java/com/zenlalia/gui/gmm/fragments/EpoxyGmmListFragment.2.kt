package com.zenlalia.gui.gmm.fragments

/**
 * Kept private to this file, so no other file can refer to it.
 */
private const val REQUEST_FILTER = 10
