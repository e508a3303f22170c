/*
 * Stores a list view type as an integer ordinal in shared preferences, keyed by a screen area
 * string such as the AREA constants.
 */
package com.zenlalia.classes.preferences

import android.content.SharedPreferences
import javax.inject.Inject

class ListViewTypePreferences @Inject constructor(
        private val preferences: SharedPreferences) {

    companion object {
        const val AREA_GMM = "area.gmm_list"
        const val AREA_CLASSIFIEDS = "area.classified_list"
        const val AREA_VIDEO = "area.video_list"
        const val AREA_PHOTO = "area.photo_list"
    }

    fun saveSelectedViewType(area: String, viewTypeOrdinal: Int) {
        preferences.edit().putInt(area, viewTypeOrdinal).apply()
    }

    /**
     * The caller's default is returned when nothing has been saved for that area key.
     */
    fun getSelectedViewType(area: String, defaultValue: Int): Int {
        return preferences.getInt(area, defaultValue)
    }
}
