/*
 * Shows the user's search agents in an Epoxy list with pull-to-refresh, reloading on every resume,
 * on each swipe and after an edit returns. The view model's list subject sets the controller's
 * data, error and loading flags and then requests a model build, and its error subject shows a
 * toast. The controller gets two item handlers: one opens the options dialog, whose remove and
 * edit callbacks this activity implements, and the other fills the filter and opens the matching
 * list page. An id passed in the intent makes the first loaded list that contains it apply that
 * agent once. Both subscriptions are held together and cleared in onDestroy.
 */
package com.zenlalia.gui.searchagent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import at.norvatix.networking.entities.result.LwSearchAgent
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.R
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.databinding.ActivityMySearchagentsBinding
import com.zenlalia.extensionfunctions.fillFilterData
import com.zenlalia.gui.classifieds.list.ClassifiedsListActivity
import com.zenlalia.gui.gmm.activities.GmmListActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Class for managing my searchagents page
 */
class MySearchAgentActivity : AppCompatActivity(), SearchAgentOptionCallback {

    /**
     * lazy property for mysearchagentviewmodel
     */
    private val viewModel: MySearchAgentViewModel by lazy {
        ViewModelProvider(this).get(MySearchAgentViewModel::class.java)
    }

    /**
     * view binding for activity
     */
    private lateinit var binding: ActivityMySearchagentsBinding

    /**
     * Built in onCreate; the list subscription writes its data and flags and then asks it to
     * rebuild.
     */
    lateinit var epoxyController: MySearchAgentsController

    /**
     * subscriptions to the viewmodel, released when the activity is destroyed
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySearchagentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val swipeRefreshLayout = binding.swipeRefresh
        // The first lambda opens the options dialog for an item and the second applies it; which
        // user action triggers each is decided inside the controller.
        epoxyController = MySearchAgentsController(swipeRefreshLayout,
            {
                openSearchAgentOptionsDialog(it)
            },
            {
                useSearchAgent(it)
            })
        binding.rvList.setController(epoxyController)
        binding.rvList.addItemDecoration(A3SeparatorDecoration(resources, ContextCompat.getColor(this, R.color.custom_bg_grey)))

        /**
         * id of the searchagent passed in the intent, opened once the list has loaded
         */
        var itemIdToOpen = intent.getLongExtra("id", -1)
        // The subject can emit many times (resume, refresh, after an edit), and each emission
        // overwrites the controller state and rebuilds.
        disposables.add(viewModel.agentListSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({ resource ->

            if (resource.isSuccess) {
                // Failure leaves the previous list in the controller and only sets the error flag.
                epoxyController.searchAgentList = resource.data!!
            } else {
                epoxyController.isError = true
            }
            // Cleared for both outcomes, so the loading indicator stops either way.
            epoxyController.isLoading = false
            epoxyController.requestModelBuild()

            /**
             * As soon as the list of searchagents has loaded, the searchagent with the passed id
             * is used once
             */
            if (itemIdToOpen != -1L) {
                // Example: extra id 42 and a list with ids 7 and 42 applies agent 42 and resets
                // the id to -1, so later reloads do not open it again; if 42 is absent, the id
                // stays pending for the next emission.
                resource.data?.firstOrNull { it.id == itemIdToOpen }?.let {
                    useSearchAgent(it)
                    itemIdToOpen = -1
                }
            }

        }, {
            // A stream failure marks the list as errored and rebuilds; as an Rx error, it also
            // ends this subscription.
            epoxyController.isError = true
            epoxyController.requestModelBuild()
        }))


        /**
         * reloads list of searchagents when swiping down, analytics  for page view is recorded
         */
        binding.swipeRefresh.setOnRefreshListener {
            // Scrolls to the top first, so the refreshed list is seen from its start.
            binding.rvList.smoothScrollToPosition(0)
            viewModel.loadMySearchAgents()
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.MY_ZENLALIA_SEARCH_AGENTS, null)
        }

        // A value the subject already holds is emitted during subscribe and was shown before.
        var errorReplayDone = false
        disposables.add(viewModel.errorSubject.subscribe {
            // The flag is still false while subscribe runs and turns true only on the line after
            // it, so only errors emitted later show a toast.
            if (errorReplayDone) {
                Toast.makeText(this, R.string.dialog_error_text, Toast.LENGTH_SHORT).show()
            }
        })
        errorReplayDone = true
    }

    override fun onDestroy() {
        // Disposes both subscriptions, so neither subject calls back into a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first start, so the initial load and every return to the page go
        // through here, with results arriving via the list subscription set up in onCreate.
        viewModel.loadMySearchAgents()
    }

    /**
     * Fills the filter with the searchagent and opens the matching list page
     */
    private fun useSearchAgent(searchAgentData: LwSearchAgent) {
        // The filter is filled before the next activity starts, so that activity opens with the
        // agent's criteria.
        searchAgentData.fillFilterData(this)

        // Only the exact type string gmm opens the gmm list; every other type opens the
        // classifieds list.
        if (searchAgentData.type == "gmm") {
            startActivity(GmmListActivity.newIntent(this))
        } else {
            startActivity(ClassifiedsListActivity.newIntent(this))
        }

    }

    /**
     * opens Dialog with the options for editing and removing the searchagent
     */
    private fun openSearchAgentOptionsDialog(searchaAgentData: LwSearchAgent) {
        // The callback is assigned on the instance, so the dialog's remove and edit actions can
        // call back into this activity.
        val fragment = SearchAgentOptionDialogFragment.newInstance(searchaAgentData).apply {
            searchAgentCallback = this@MySearchAgentActivity
        }

        fragment.show(supportFragmentManager, "dialog_searchagent_option")
    }

    override fun onRemoveClicked(agentData: LwSearchAgent) {
        // Removal is left to the view model; no reload is requested here.
        viewModel.removeSearchAgent(agentData)
    }

    override fun onEditClicked(agentData: LwSearchAgent) {
        // Request code 2002 is matched in onActivityResult to reload the list once editing ends.
        startActivityForResult(SearchAgentActivity.newIntent(this, agentData), 2002)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads for any result code, so a cancelled edit also refreshes the list.
        if (requestCode == 2002) {
            viewModel.loadMySearchAgents()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * onCreate reads the id with a default of -1, so passing -1 behaves like the overload
         * without an id.
         */
        fun newIntent(context: Context, itemID: Long): Intent {
            return Intent(context, MySearchAgentActivity::class.java).putExtra("id", itemID)
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, MySearchAgentActivity::class.java)
        }
    }

}
