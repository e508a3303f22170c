/*
 * Holds the title and up-arrow choice for the license screen, parcelled into extras.
 */
package at.norvatix.oss_licenses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicenseScreenSettings(
        val title: String,
        val showUpArrow: Boolean = true
) : Parcelable
