/*
 * Creates or edits one search agent through a form with a title, an Immediately/Daily interval
 * toggle, and app and email notification switches. An intent carrying a LwSearchAgent under "data"
 * opens edit mode and prefills the form. Otherwise the "type" extra starts a new agent from the
 * application's shared filter data. Save builds a SearchAgentData and passes it to the view model.
 * The saveSubject subscription, made in onCreate and disposed in onDestroy, then logs an analytics
 * event, asks for an in-app review and closes the screen, or shows an error dialog.
 */
package com.zenlalia.gui.searchagent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import at.norvatix.inappreview.InAppReviewManager
import at.norvatix.networking.entities.request.SearchAgentData
import at.norvatix.networking.entities.result.LwSearchAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.classes.utils.DialogUtils
import com.zenlalia.databinding.ActivityNewSearchagentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchAgentActivity : AppCompatActivity() {

    /**
     * These type strings go in the "type" extra and also choose the analytics event name on save.
     */
    companion object {
        const val SEARCHAGENT_TYPE_GMM = "gmm"
        const val SEARCHAGENT_TYPE_CLASSIFIED = "classified"

        fun newIntentGmm(context: Context): Intent = newIntent(context, SEARCHAGENT_TYPE_GMM)

        fun newIntentClassifieds(context: Context): Intent = newIntent(context, SEARCHAGENT_TYPE_CLASSIFIED)

        /**
         * Private, so outside callers can start a new agent only with one of the two type
         * constants.
         */
        private fun newIntent(context: Context, type: String): Intent {
            return Intent(context, SearchAgentActivity::class.java)
                    .putExtra("type", type)
        }

        /**
         * The edit entry point sets no "type", because onCreate takes the type from the agent
         * itself.
         */
        fun newIntent(context: Context, searchAgentData: LwSearchAgent): Intent {
            return Intent(context, SearchAgentActivity::class.java)
                    .putExtra("data", searchAgentData)
        }
    }

    /**
     * Obtained through ViewModelProvider, so the same view model survives configuration changes.
     */
    private val viewModel: SearchAgentViewModel by lazy { ViewModelProvider(this).get(SearchAgentViewModel::class.java) }
    val inAppReviewManager: InAppReviewManager by lazy { InAppReviewManager() }
    private lateinit var binding: ActivityNewSearchagentBinding
    /**
     * Kept so onDestroy can end the saveSubject subscription, whose handlers use this activity.
     */
    private var saveDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSearchagentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any title the view model publishes is written into the field, so it can replace the one
        // prefillValues set.
        viewModel.searchAgentTitle.observe(this) { binding.etTitle.setText(it) }

        val dataForEdit = intent.getParcelableExtra<LwSearchAgent>("data")
        // typeToEdit is fixed here and used by both the save click and the result handler; a new
        // agent with no "type" extra defaults to gmm.
        val typeToEdit = if (dataForEdit != null) {
            viewModel.setDataForEdit(dataForEdit)
            prefillValues(dataForEdit)
            dataForEdit.type
        } else {
            // Only new agents get the shared filter data; an edited agent passes its own data
            // through setDataForEdit.
            viewModel.setFilterData(ZenlaliaApplication.get().filterData)
            intent.getStringExtra("type") ?: SEARCHAGENT_TYPE_GMM
        }

        binding.btSave.setOnClickListener {
            val checkedId = binding.notificationToggleGroup.checkedButtonId

            // Id 0 marks a new agent. Interval is 0 only for Immediately. Any other check,
            // including none (checkedButtonId is View.NO_ID), saves 1. An edited agent keeps its
            // own search term and filters; a new one takes them from the shared filter data.
            val data = SearchAgentData(
                dataForEdit?.id ?: 0,
                binding.etTitle.text.toString(),
                typeToEdit,
                if (checkedId == R.id.btImmediatelly) 0 else 1,
                binding.switchAppNotification.isChecked,
                binding.switchEmailNotification.isChecked,
                binding.switchAppNotification.isChecked || binding.switchEmailNotification.isChecked,
                dataForEdit?.searchTerm ?: ZenlaliaApplication.get().filterData.searchTerm ?: "",
                dataForEdit?.filters ?: ZenlaliaApplication.get().filterData.convertToFilterItemList(typeToEdit)
            )

            // The outcome arrives later on saveSubject, not as a return value.
            viewModel.saveSearchAgent(data)
        }

        saveDisposable = viewModel.saveSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A result with isSuccess false shows the generic error dialog; an error on
                    // the stream itself shows the connection dialog.
                    if (it.isSuccess) {
                        //Successfull
                        val savedIdentifier = when (typeToEdit) {
                            // Any type other than gmm, including a type read from an edited agent,
                            // is logged as a classified agent.
                            SEARCHAGENT_TYPE_GMM -> "gmm_search_agent"
                            else -> "classified_search_agent"
                        }

                        FirebaseAnalytics.getInstance(this)
                            .logEvent(savedIdentifier, ParametersBuilder().apply {
                                // The status is "create" for edits too, because dataForEdit is not
                                // checked here.
                                param("status", "create")
                            }.bundle)

                        inAppReviewManager.launchInAppReview(this)
                        Toast.makeText(this, R.string.searchagent_screen_success, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        //Failed
                        DialogUtils.showSimpleDialog(this, R.string.dialog_error_title, R.string.dialog_error_text)
                    }
                },
                {
                    //failed
                    DialogUtils.showConnectionErrorDialog(this)
                }
            )
    }

    private fun prefillValues(dataForEdit: LwSearchAgent) {
        binding.etTitle.setText(dataForEdit.title)
        binding.switchAppNotification.isChecked = dataForEdit.isNotificationActive
        binding.switchEmailNotification.isChecked = dataForEdit.isMailActive
        // Interval 0 maps to Immediately and any other value to Daily, matching save writing 0 or
        // 1; for example, a stored 7 reloads as Daily and saves back as 1.
        binding.notificationToggleGroup.check(if (dataForEdit.interval == 0) R.id.btImmediatelly else R.id.btDaily)
    }

    override fun onDestroy() {
        // Disposed before super so that no save result reaches the destroyed activity.
        saveDisposable?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in onCreate closes the screen without saving.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
