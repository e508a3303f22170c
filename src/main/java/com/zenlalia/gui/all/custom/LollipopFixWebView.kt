package com.zenlalia.gui.all.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixWebView : WebView {

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
     * Java callers use.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context.getLollipopFixWebView(), attrs, defStyleAttr) {
        // Focusable in touch mode so the page can take focus when tapped.
        isFocusable = true
        isFocusableInTouchMode = true
    }

}

// Context handed to the web view; currently the given context unchanged
private fun Context.getLollipopFixWebView(): Context {

    return this

}
