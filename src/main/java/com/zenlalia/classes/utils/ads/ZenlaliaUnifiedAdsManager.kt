package com.zenlalia.classes.utils.ads

/**
 * Constants for the custom native ad formats and their asset keys.
 */
const val CONTENT_TEMPLATE_AD_ID = "10035265"
/**
 * Format ID for the YouTube variant of the custom format.
 */
const val CONTENT_TEMPLATE_AD_ID_YOUTUBE = "10717101"
/**
 * Asset keys must match the asset names defined for the format exactly.
 */
const val GOOGLE_AD_IMAGE = "BildderAnzeige"
const val GOOGLE_AD_TITLE = "TitelderAnzeige"
const val GOOGLE_AD_TEXT = "TextderAnzeige"
const val GOOGLE_AD_BUTTON_TITLE = "CTATitel"
const val GOOGLE_AD_YOUTUBE = "YoutubeID"
