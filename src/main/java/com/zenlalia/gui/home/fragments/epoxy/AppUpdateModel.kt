/*
 * Renders the home-screen app update card in one of three looks chosen from installState: a start
 * prompt when no install state exists, a progress view while the update downloads or is pending,
 * and a restart prompt once it has downloaded. Button presses are forwarded to the two click
 * lambdas, which the controller fills in.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeAppUpdateBinding
import com.zenlalia.extensionfunctions.setVisibilityByBoolean

@EpoxyModelClass(layout = R.layout.item_home_app_update)
abstract class AppUpdateModel : ViewBindingEpoxyModelWithHolder<ItemHomeAppUpdateBinding>() {

    var startUpdateButtonClick: () -> Unit = {}
    var restartUpdateButtonClick: () -> Unit = {}
    /**
     * Null means no install has begun yet; bind then shows the start prompt.
     */
    var installState: InstallState? = null

    @EpoxyAttribute
    lateinit var item: String

    override fun bind(binding: ItemHomeAppUpdateBinding): Unit = with(binding) {
        val context = root.context

        installState?.let {
            // Statuses other than the three handled ones leave the views exactly as they were last
            // bound.
            when (it.installStatus()) {
                // While downloading or pending, the action button is hidden and the progress
                // indicator is shown, so nothing can be tapped.
                InstallStatus.DOWNLOADING,
                InstallStatus.PENDING -> {
                    tvTitle.text = context.getString(R.string.app_update_status_download_title)
                    tvDescription.text = ""

                    btAction.setVisibilityByBoolean(false)
                    progress.setVisibilityByBoolean(true)
                }
                // Only the downloaded state wires the button to the restart lambda.
                InstallStatus.DOWNLOADED -> {
                    tvTitle.text = context.getString(R.string.app_update_status_finished_title)
                    tvDescription.text = context.getString(R.string.app_update_status_finished_description)

                    btAction.setVisibilityByBoolean(true)
                    btAction.text = context.getString(R.string.app_update_action_restart_now)
                    progress.setVisibilityByBoolean(false)

                    btAction.setOnClickListener { restartUpdateButtonClick.invoke() }
                }
                else -> {}
            }

        } ?: run {
            // With no install state, the button starts the update through startUpdateButtonClick.
            tvTitle.text = context.getString(R.string.app_update_home_title)
            tvDescription.text = context.getString(R.string.app_update_home_description)

            btAction.setVisibilityByBoolean(true)
            btAction.text = context.getString(R.string.app_update_action_start)
            progress.setVisibilityByBoolean(false)

            btAction.setOnClickListener { startUpdateButtonClick.invoke() }
        }
    }
}
