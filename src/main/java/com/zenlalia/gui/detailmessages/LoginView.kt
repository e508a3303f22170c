/*
 * Login prompt view that inflates its own layout, sends its login button to the login activity for
 * a result, and can show a second button for going on without logging in.
 */
package com.zenlalia.gui.detailmessages

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.zenlalia.R
import com.zenlalia.classes.utils.IntentUtils

class LoginView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // init() must run before findViewById, because btLogin exists only after the layout is
    // inflated into this view.
    init {
        init()
        findViewById<Button>(R.id.btLogin).setOnClickListener {
            // The context is cast to Activity, so this view must be created with an Activity
            // context.
            IntentUtils.openLoginActivityWithResult(context as Activity, null)
        }
    }

    private fun init() {
        inflate(context, R.layout.custom_message_login, this)


    }

    // A null listener hides btWithoutLogin; a non-null one shows it and wires it up.
    fun setInqueryListener(inqueryListener: OnClickListener?) {
        val btInquery = findViewById<Button>(R.id.btWithoutLogin)
        btInquery.visibility = if (inqueryListener != null) View.VISIBLE else View.GONE
        btInquery.setOnClickListener(inqueryListener)

    }
}
