/*
 * Shows the report screen for one activity, with its title, start time, duration and participant
 * list, and lets the user send the report. The activity id from the arguments goes into the
 * Koin-built ReportViewModel, and the fragment observes its participant count, its items and the
 * repository LiveData for the activity. Pressing send clears dataLoaded, launches createReport and
 * observes the result through SendLessonObserver. showSendingDialog's confirm returns to the
 * activities list only while dataLoaded is true.
 */
package com.zalvitia.mosdollet.ui.fragments.report

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ParticipantAdapterSimple
import app.ui.binding.FragmentReportBinding
import app.common.DateUtils
import app.common.setBackArrow
import app.common.setTitle
import app.mobile.core.ui.base.BaseBindingFragment
import app.report.ui.ReportSendingDialog
import app.report.ui.SendLessonObserver
import app.ui.report.viewmodel.ActivityIdentityFunction
import app.ui.report.viewmodel.ReportViewModel
import app.ui.report.viewmodel.createReport
import app.ui.report.viewmodel.loadParticipants
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.network.requests.SendLessonRequestData
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ReportFragment : BaseBindingFragment<FragmentReportBinding>() {

    lateinit var viewModel: ReportViewModel
    private lateinit var adapter: ParticipantAdapterSimple

    override fun initializeNothing() {

    }

    override fun setupToolbar(context: Context) {
        binding.toolbar.setTitle(R.string.report_fragment_title, R.color.white)
        binding.toolbar.setBackArrow {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun setupViewModel(context: Context) {
        // A missing bundle or key yields -1L, which is passed to the view model unchanged.
        val activityId = arguments?.getLong("activity_id_extra") ?: -1L
        viewModel = getViewModel { parametersOf(activityId) }

        // Each observer uses the fragment as lifecycle owner, and a null emission is skipped so
        // the previous count stays on screen.
        viewModel.participantCount.observe(this, Observer { count ->
            count?.let {
                binding.countTextView.text = it.toString()
            }
        })

        viewModel.items.observe(this, Observer { participants ->
            participants?.let { adapter.items = it }
        })
    }

    override fun setupViews(context: Context) {
        adapter = ParticipantAdapterSimple()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        activitiesRepositoryObserve()

        binding.sendButton.setOnClickListener {
            // A new LiveData is made for each press and observed after the coroutine is launched;
            // LiveData hands its latest value to a newly active observer, so a result set before
            // observe() is still delivered.
            val sendResult = MutableLiveData<SendLessonRequestData>()
            // Reset before each send; showSendingDialog navigates away on confirm only while this
            // flag is true.
            viewModel.dataLoaded = false
            viewModel.viewModelScope.launch {
                viewModel.createReport(sendResult)
            }
            sendResult.observe(this, SendLessonObserver(this))
        }

        viewModel.viewModelScope.launch {
            viewModel.loadParticipants()
        }
    }

    private fun activitiesRepositoryObserve() {
        // The repository LiveData for viewModel.activityId passes through ActivityIdentityFunction
        // before reaching the observer; a null activity leaves the header text as it was.
        Transformations.map(
            viewModel.activitiesRepository.getActivity(viewModel.activityId),
            ActivityIdentityFunction(viewModel)
        ).observe(this, Observer<Activity?> { activity ->
            activity?.let {
                binding.dateTimeTextView.text =
                    getString(R.string.activity_start_time, it.startDate, it.startTime)
                binding.durationTextView.text = DateUtils.durationBetween(it.startDate, it.startTime, it.finishDate, it.finishTime)
                binding.titleTextView.text = it.name
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.fragment_report
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showSendingDialog(error: Boolean) {
        val dialog = ReportSendingDialog()
        // The error flag travels in the dialog's arguments under the key error_extra.
        dialog.arguments = Bundle().apply { putBoolean("error_extra", error) }
        dialog.listener = object : ReportSendingDialog.ConfirmListener {
            override fun onConfirm() {
                if (viewModel.dataLoaded) {
                    val navHostController = NavHostFragment.findNavController(this@ReportFragment)
                    // With inclusive false, activitiesListFragment stays on the back stack and
                    // becomes the top destination.
                    navHostController.popBackStack(R.id.activitiesListFragment, false)
                }
            }
        }
        dialog.show(childFragmentManager, "SendingDialog")
    }
}
