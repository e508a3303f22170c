// Stand-in for com.github.chrisbanes.photoview.OnScaleChangedListener of PhotoView (chrisbanes),
// which no registry serves.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /**
     * @param scaleFactor the factor of this step (new scale / old scale)
     * @param focusX      focus of the gesture, in view pixels
     * @param focusY      focus of the gesture, in view pixels
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
