package com.zenlalia.gui.home.fragments.epoxy

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.classes.utils.IntentUtils
import com.zenlalia.databinding.IncludeMissingPermissionLayoutBinding

/**
 * Hint on the home screen that notifications are not allowed. The button opens the app's system
 * settings; close hides the hint until the home screen is built again.
 */
@EpoxyModelClass(layout = R.layout.include_missing_permission_layout)
abstract class HomeMissingNotificationPermissionModel :
    ViewBindingEpoxyModelWithHolder<IncludeMissingPermissionLayoutBinding>() {

    override fun bind(binding: IncludeMissingPermissionLayoutBinding): Unit = with(binding) {
        // A recycled holder may have been closed before.
        root.isVisible = true
        tvPermissionText.setText(R.string.home_notification_permission_text)
        btOpenAppSettings.setOnClickListener { IntentUtils.openAppSettingsIntent(it.context) }
        btClosePermission.setOnClickListener { root.isVisible = false }
    }

    override fun unbind(binding: IncludeMissingPermissionLayoutBinding): Unit = with(binding) {
        btOpenAppSettings.setOnClickListener(null)
        btClosePermission.setOnClickListener(null)
    }
}
