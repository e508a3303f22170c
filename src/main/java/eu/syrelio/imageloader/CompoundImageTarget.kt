/*
 * Shows images loaded by Glide as compound drawables of a TextView. Placeholder, result, error and
 * cleared states all go through updateDrawable, which bounds the drawable according to the scale
 * type and writes it into the slots chosen by the side flags. The size is converted from dp once
 * and reported to Glide as a square.
 */
package eu.syrelio.imageloader

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

internal class CompoundImageTarget(
    val view: TextView,
    val side: Int,
    sizeDp: Float,
    private val scaleType: ScaleType = ScaleType.INTRINSIC,
) : Target<Drawable> {

    private var request: Request? = null
    /**
     * Pixels from dp, truncated toward zero: 24 dp at density 2.0 gives 48, and at 1.5 gives 36.
     */
    val size = (sizeDp * view.resources.displayMetrics.density).toInt()

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        updateDrawable(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        updateDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        updateDrawable(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        updateDrawable(placeholder)
    }

    /**
     * Answers at once with the fixed square, so no callback is kept and removeCallback has nothing
     * to remove.
     */
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(size, size)
    }

    override fun removeCallback(cb: SizeReadyCallback) {}

    private fun updateDrawable(drawable: Drawable?) {
        val d = when (drawable) {
            // A null drawable clears the selected slots.
            null -> null
            else -> when (scaleType) {
                ScaleType.CENTER -> {
                    centerDrawable(drawable)
                        .apply { setBounds(0, 0, size, size) }
                }
                ScaleType.INTRINSIC -> {
                    drawable
                        .apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
                }
                ScaleType.FIT -> drawable.apply { scaleDrawableUp() }
            }
        }

        // These are read first so that unselected slots keep their drawables; LEFT and RIGHT pick
        // the start and end entries of this relative array.
        val drawables = view.compoundDrawablesRelative

        view.setCompoundDrawablesRelative(
            if (side.contains(Side.LEFT)) d else drawables[0],
            if (side.contains(Side.TOP)) d else drawables[1],
            if (side.contains(Side.RIGHT)) d else drawables[2],
            if (side.contains(Side.BOTTOM)) d else drawables[3],
        )
    }

    private fun centerDrawable(drawable: Drawable): Drawable =
        when {
            // Only drawables smaller than the square on both axes are padded, so a 20x30 drawable
            // in a 48 square gets insets of 14 and 9.
            drawable.intrinsicWidth < size && drawable.intrinsicHeight < size -> {
                LayerDrawable(arrayOf(drawable))
                    .apply {
                        val x = (size - drawable.intrinsicWidth) / 2
                        val y = (size - drawable.intrinsicHeight) / 2
                        setLayerInset(0, x, y, x, y)
                    }
            }
            else -> drawable
        }

    private fun Drawable.scaleDrawableUp() {
        when {
            // The longer edge becomes size and the other keeps the ratio through integer division,
            // so 100x50 at size 48 gives 48x24.
            intrinsicWidth > intrinsicHeight ->
                setBounds(0, 0, size, size * intrinsicHeight / intrinsicWidth)
            else ->
                setBounds(0, 0, size * intrinsicWidth / intrinsicHeight, size)
        }
    }

    /**
     * True only if every bit of flag is set, so LEFT or TOP (10) fills two slots.
     */
    private fun Int.contains(flag: Int): Boolean = (this and flag) == flag

    enum class ScaleType {
        CENTER,
        INTRINSIC,
        FIT,
    }
}
