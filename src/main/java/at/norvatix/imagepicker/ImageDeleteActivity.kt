/*
 * Activity that shows nothing and finishes as soon as it is created, returning only RESULT_CODE to
 * a caller that started it for a result.
 */
package at.norvatix.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ImageDeleteActivity : Activity() {

    companion object {
        const val RESULT_CODE = 7777

        fun newIntent(context: Context) = Intent(context, ImageDeleteActivity()::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setResult(RESULT_CODE)
        finish()
    }
}
