/*
 * Shows the participant list of one activity, whose id comes from the "activity_id_extra" argument
 * and is passed to the view model that Koin builds. LiveData in the view model drive the screen:
 * the participant list fills the adapter, two one-shot values open confirmation dialogs, and the
 * loaded activity decides between a snackbar and a reload. Checkbox taps, search input and the
 * buttons either feed back into the view model or navigate to other screens with the same activity
 * id. Participants load through GetParticipantsCoroutine in viewModelScope, once in setupViews and
 * again each time the activity is found in progress.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.util.ActivityStatus
import app.adapters.ParticipantAdapter
import app.callbacks.DeleteParticipantsDialog
import app.callbacks.DeleteParticipantsFunction
import app.callbacks.NoSkmDialog
import app.callbacks.ParticipantsListRefreshAction
import app.callbacks.ParticipantsListReloadAction
import app.callbacks.ParticipantsSnackbarCallback
import app.callbacks.RemoveParticipantDialog
import app.common.NavigationUtils
import app.mobile.core.ui.base.BaseBindingFragment
import app.common.refresh
import app.ui.binding.FragmentParticipantsListBinding
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.ui.activities.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ui.viewmodels.participants.ActivitySetter
import ui.viewmodels.participants.GetParticipantsCoroutine
import ui.viewmodels.participants.ParticipantsListFragmentViewModel

class ParticipantsListFragment : BaseBindingFragment<FragmentParticipantsListBinding>() {

    /**
     * Created in setupViews. The participants observer writes to it, so it must be assigned before
     * participantsLiveData delivers a value, or the lateinit access throws.
     */
    private lateinit var adapter: ParticipantAdapter

    lateinit var viewModel: ParticipantsListFragmentViewModel

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        NavigationUtils.setTitle(binding.toolbar, R.string.participants_fragment_title, R.color.white)
        NavigationUtils.setBackArrow(binding.toolbar) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun clearViews() {

    }

    override fun setupViewModel(context: Context) {
        // A null arguments bundle gives -1L. A bundle without the key gives 0L, because that is
        // getLong's own default.
        viewModel = this.getViewModel {
            parametersOf(arguments?.getLong("activity_id_extra") ?: -1L)
        }

        viewModel.participantsLiveData.observe(viewLifecycleOwner) {
            // Null and empty lists both show the "not found" view. orEmpty turns null into an
            // empty list, so the adapter never receives null.
            if (it == null || it.isEmpty()) {
                binding.participantsNotFound.visibility = View.VISIBLE
                adapter.items = it.orEmpty()
            } else {
                binding.participantsNotFound.visibility = View.GONE
                adapter.items = it
            }
        }

        viewModel.noSkmLiveData.observe(viewLifecycleOwner) {
            // Set when a checkbox is ticked. Resetting to null after showing the dialog makes this
            // a one-shot event: LiveData hands its latest value to each new observer, so otherwise
            // the dialog would reappear when the view is recreated. The null check skips the reset
            // emission itself.
            if (it != null) {
                NoSkmDialog().apply {
                    callback = ParticipantsListRefreshAction(it, this@ParticipantsListFragment)
                }.show(childFragmentManager, "NoSkmDialog")
                viewModel.noSkmLiveData.value = null
            }
        }

        viewModel.visitedDataLiveData.observe(viewLifecycleOwner) {
            // Same one-shot pattern for an unticked checkbox, which opens the removal dialog with
            // a reload action carrying the VisitedData.
            if (it != null) {
                RemoveParticipantDialog().apply {
                    callback = ParticipantsListReloadAction(it, this@ParticipantsListFragment)
                }.show(childFragmentManager, "RemoveParticipantDialogTag")
                viewModel.visitedDataLiveData.value = null
            }
        }

        viewModel.activityLiveData.observe(viewLifecycleOwner) { activity ->
            activity?.also {
                // Null activities are ignored. Only an in-progress activity reloads the list; any
                // other status shows the "not available" snackbar and leaves the list as it is.
                if (!ActivityStatus.isInProgress(it)) {
                    showSnackbar(
                        binding.root,
                        R.string.activity_edit_not_available,
                        ParticipantsSnackbarCallback(this@ParticipantsListFragment),
                    )
                } else {
                    reload()
                }
            }
        }
    }

    override fun setupViews(context: Context) {
        adapter = ParticipantAdapter().apply {
            // Taps do nothing until the activity is loaded. A checked value goes to noSkmLiveData
            // and an unchecked one to visitedDataLiveData, each wrapped with the participant value
            // and the flag.
            onParticipantChecked = { value, checked ->
                if (viewModel.isActivityLoaded()) {
                    if (checked) viewModel.noSkmLiveData.value = ParticipantsListFragmentViewModel.VisitedData(value, checked)
                    else viewModel.visitedDataLiveData.value = ParticipantsListFragmentViewModel.VisitedData(value, checked)
                }
            }
            // Opens the participant screen with both the activity id and the participant id.
            onTitleClick = { activityId, id ->
                NavHostFragment.findNavController(this@ParticipantsListFragment).navigate(
                    R.id.participantFragment,
                    Bundle().apply {
                        putLong("activity_id_extra", activityId)
                        putLong("participant_id_extra", id)
                    }
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter


        // Every text change starts a new search with the current input.
        binding.contextSearchView.onInputTextChangeListener = {
            viewModel.searchParticipants(it)
        }

        binding.scanButton.setOnClickListener {
            if (viewModel.isActivityLoaded()) {
                NavHostFragment.findNavController(this).navigate(
                    R.id.scanCardFragment,
                    Bundle().apply { putLong("activity_id_extra", viewModel.activityId) }
                )
            }
        }

        binding.addButton.setOnClickListener {
            if (viewModel.isActivityLoaded()) {
                NavHostFragment.findNavController(this).navigate(
                    R.id.addParticipantFragment,
                    Bundle().apply { putLong("activity_id_extra", viewModel.activityId) }
                )
            }
        }

        // Unlike the scan and add buttons, this one navigates without checking isActivityLoaded,
        // passing viewModel.activityId as it is.
        binding.sendReportButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.reportFragment,
                Bundle().apply { putLong("activity_id_extra", viewModel.activityId) }
            )
        }

        // Watches the repository's activity for this id, mapped through ActivitySetter. Each
        // non-null result sets the report button's visibility from ActivityStatus.getStatus, so
        // getStatus must return a View visibility constant. Nulls leave the visibility unchanged.
        Transformations.map(
            viewModel.activitiesRepository.observeActivity(viewModel.activityId),
            ActivitySetter(viewModel)
        ).observe(viewLifecycleOwner,
            Observer<Activity?> {
                if (it != null) binding.sendReportButton.visibility = ActivityStatus.getStatus(it)
            }
        )

        // First participant load for this view.
        viewModel.viewModelScope.launch(block = GetParticipantsCoroutine(viewModel))
    }

    override fun getLayoutId(): Int = R.layout.fragment_participants_list

    private fun reload() {
        viewModel.viewModelScope.launch(block = GetParticipantsCoroutine(viewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.participants_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Delete always returns true, consuming the item even when the activity is not loaded and no
     * dialog opens. Other ids return false, so other handlers can take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.delete -> {
            if (viewModel.isActivityLoaded()) DeleteParticipantsDialog().apply {
                callback = DeleteParticipantsFunction(viewModel)
            }.show(childFragmentManager, "DeleteParticipantsDialog")
            true
        }
        else -> {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes activityLiveData on every resume, so any value it delivers reruns the status
        // check above, ending in either the snackbar or a reload.
        viewModel.activityLiveData.refresh()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
