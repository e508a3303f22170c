/*
 * Turns a distance in kilometres into text using meter and kilometre string resources, and logs
 * each input with its result.
 */
package com.zenlalia.classes.utils

import android.content.Context
import com.zenlalia.R
import timber.log.Timber

class DistanceUtils {

    companion object {

        /**
         * Creates a nice looking text string to show the distance an entry is away
         */
        fun formatDistance(ctx: Context, km: Double): String {
            // Zero or negative input yields an empty string.
            val distance =
                    if (km > 0) {
                        val m = km * 1000
                        when {
                            // Meters are rounded to hundreds. For example, 0.347 km is 347 m, 3.47
                            // rounds to 3 and shows 300; 0.96 km is 960 m, 9.6 rounds to 10 and
                            // shows 1000.
                            m < 1000 -> {

                                // round meters to 100 steps
                                ctx.getString(R.string.unit_meter, String.format("%.0f", (Math.round(m / 100) * 100).toDouble()))
                            }

                            // Above 9.95 km decimals are dropped, so 12.4 shows 12. From 1 up to
                            // 9.95 km one decimal is kept, so 3.27 shows 3.3.
                            km > 9.95 -> ctx.getString(R.string.unit_kilometer, String.format("%.0f", km))

                            else -> ctx.getString(R.string.unit_kilometer, String.format("%.1f", km))
                        }
                    } else ""

            Timber.i("$km - $distance")
            return distance
        }

    }
}
