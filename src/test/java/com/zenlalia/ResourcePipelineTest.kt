/*
 * Inflates a checked-in view binding through a context themed with AppTheme. It checks that the
 * binding's fields, the inflated views' ids and a string resource all resolve, so generated R ids,
 * packaged resources and binding classes that disagree fail this test.
 */
package com.zenlalia

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.zenlalia.databinding.ActivityLostPasswordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The build's aapt step: R ids, the resources apk and the checked-in binding classes fit together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcePipelineTest {

    @Test
    fun checkedInBindingInflatesItsLayoutUnderTheAppTheme() {
        // The application is the plain android.app.Application set in @Config, so none of the
        // app's own start-up runs. The wrapper applies AppTheme for the layout's attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityLostPasswordBinding.inflate(LayoutInflater.from(context))

        // Same object, so the layout's root view itself carries the vgRoot id.
        assertSame(binding.root, binding.vgRoot)
        assertEquals(R.id.etEmail, binding.etEmail.id)
        assertEquals("Zenlalia", context.getString(R.string.app_name))
    }
}
