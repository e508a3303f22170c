package com.zenlalia.gui.home.fragments.epoxy

/**
 * Two whole items plus a fifth of the next one per screen width.
 */
private const val NUMBER_OF_ITEMS_ON_SCREEN = 2.2f
