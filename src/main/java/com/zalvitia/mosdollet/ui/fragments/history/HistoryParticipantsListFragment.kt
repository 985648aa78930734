/*
 * Shows the participants of one activity in a searchable list and opens a participant's history
 * screen on tap. The activity id comes from the "activity_id_extra" argument and goes to the view
 * model. The view model's participant list drives both the adapter and the "not found" view. The
 * view model is assigned in observeViewModel and the adapter in setupRecyclerView, so
 * observeViewModel must run before setupViews and setupRecyclerView, and the adapter must exist
 * before the first list arrives.
 */
package com.zalvitia.mosdollet.ui.fragments.history

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvitia.mosdollet.R
import app.adapters.HistoryParticipantAdapter
import app.ui.binding.FragmentHistoryParticipantsListBinding
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.participants.summary.ParticipantListViewModel
import app.common.setBackArrow
import app.common.setTitle
import kotlinx.coroutines.launch
import app.ui.participants.summary.loadParticipants
import app.ui.participants.summary.searchParticipants
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryParticipantsListFragment : BaseBindingFragment<FragmentHistoryParticipantsListBinding>() {

    override fun getLayoutResId() = R.layout.fragment_history_participants_list

    lateinit var viewModel: ParticipantListViewModel

    override fun setupViews(context: Context) {
        binding.toolbar.setTitle(R.string.history_participants_fragment_title, R.color.white)
        binding.toolbar.setBackArrow { findNavController().navigateUp() }

        binding.searchView.onInputTextChangeListener = viewModel::searchParticipants
    }

    override fun clearBindings() {}

    override fun observeViewModel(context: Context) {
        // A missing key or a missing arguments bundle both give -1 as the activity id.
        viewModel = getViewModel<ParticipantListViewModel>(parameters = {
            parametersOf(arguments?.getLong("activity_id_extra", -1L) ?: -1L)
        })

        viewModel.participantsLiveData.observe(this, Observer {
            // A null or empty list shows the "not found" view, and any other list hides it.
            binding.participantsNotFound.visibility =
                if (!it.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            adapter.items = it
        })
    }

    lateinit var adapter: HistoryParticipantAdapter

    override fun setupRecyclerView(context: Context) {
        adapter = HistoryParticipantAdapter()
        // Passes the tapped row's activity and participant ids on under the same keys this screen
        // reads.
        adapter.onItemClick = { activityId, participantId ->
            findNavController().navigate(
                R.id.historyParticipantFragment,
                bundleOf(
                    "activity_id_extra" to activityId,
                    "participant_id_extra" to participantId
                )
            )
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Loading runs in the view model's scope, so destroying this view does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.loadParticipants()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
