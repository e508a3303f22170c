/*
 * Caption-style label with white text on the ad-indicator background and 4 dp horizontal padding,
 * all set in the constructor so it works from code or XML.
 */
package com.zenlalia.classes.utils.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import at.norvatix.a3utilities.A3Device

import com.zenlalia.R

/** TextView that displays the ad indicator text. */
class AdIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    TextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.BACKGROUND_AD_INDICATOR))
        setText(R.string.ad_text)
        val padding = A3Device.getPixelForDp(context, 4)
        // Applied before the white text color, because the appearance brings its own color and the
        // later setTextColor call must win.
        setTextAppearance(context, R.style.TextAppearance_AppCompat_Caption)
        setPadding(padding, 0, padding, 0)
        setTextColor(Color.WHITE)
    }
}
