/*
 * Shows one activity's details for the id passed in the "activity_id_extra" argument, keeps them
 * current from database LiveData, and routes taps to other screens. setupViewModel creates the
 * view model with that id and watches activityData to show or hide a "not editable" snackbar.
 * setupObservers reads viewModel, so it relies on setupViewModel having run first, because reading
 * a lateinit property before assignment throws. setupObservers fills the card from the
 * repository's activity stream, starts the feedback and participant counters, and attaches click
 * handlers that all pass the same id. onResume refreshes activityData, and the open methods let
 * subclasses change report visibility, counters, edit state and post-load work.
 */
package com.zalvitia.mosdollet.ui.fragments.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomSQLiteQuery
import app.mobile.core.ui.base.BaseBindingFragment
import app.activities.viewmodels.ActivityLiveDataUpdater
import app.activities.viewmodels.ActivityViewModel
import app.ui.binding.FragmentActivityDetailsBinding
import app.common.DateUtils
import app.common.NavigationUtils
import app.common.dimenPx
import app.common.refresh
import app.activity.util.ActivityStatus
import app.activity.dao.ParticipantDaoImpl
import app.activity.dao.ParticipantDataQuery
import app.activity.dao.ParticipantFeedbackListQuery
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.user.Roles
import com.zalvitia.mosdollet.ui.views.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

open class ActivityFragment : BaseBindingFragment<FragmentActivityDetailsBinding>(),
    BottomNavigationView.NavigationClickListener {

    /**
     * Assigned only in setupViewModel, and every other method reads it.
     */
    lateinit var viewModel: ActivityViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_details
    }

    override fun onSettingsClick() {
        NavHostFragment.findNavController(this).navigate(R.id.profileFragment, null)
    }

    override fun onActivitiesClick() {
        // Passing false to popBackStack returns to the existing list destination and keeps it on
        // the stack, rather than pushing a new copy.
        NavHostFragment.findNavController(this).popBackStack(R.id.activitiesListFragment, false)
    }

    override fun onHistoryClick() {
        NavHostFragment.findNavController(this).navigate(R.id.historyFragment, null)
    }

    override fun onNotificationsClick() {
    }

    override fun setupToolbar(context: Context) {
        NavigationUtils.setTitle(binding.toolbar, R.string.activity_title, R.color.toolbar_title_color)
        NavigationUtils.setBackArrow(binding.toolbar) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun setupViewModel(context: Context) {
        viewModel = getViewModel {
            // A null arguments bundle gives -1, but a bundle without this key gives 0, because
            // Bundle.getLong defaults to 0.
            val activityId = arguments?.getLong("activity_id_extra") ?: -1L
            parametersOf(activityId)
        }
        // This observer is bound to the fragment's lifecycle and ignores null. An activity in
        // progress dismisses any snackbar; any other status shows the "edit not available"
        // snackbar.
        viewModel.activityData.observe(this, Observer<Activity?> { activityItem ->
            if (activityItem != null) {
                if (!ActivityStatus.isInProgress(activityItem)) {
                    showEditNotAvailable()
                } else {
                    showEditableState()
                }
            }
        })
    }

    override fun setupObservers(context: Context) {
        // Each emission from the repository passes through ActivityLiveDataUpdater before it
        // arrives here. observeForever is not tied to a lifecycle, so the isAdded check skips
        // binding writes while the fragment is not attached.
        Transformations.map(viewModel.activitiesRepository.getActivity(viewModel.activityId),
            ActivityLiveDataUpdater(viewModel)).observeForever(Observer<Activity?> { activity ->
                if (isAdded && activity != null) {
                    binding.groupTextView.text = activity.group?.groupName
                    binding.organisationTextView.text = activity.organization?.organizationName

                    // ActivityStatus.isBlank returns the View visibility value directly, so a
                    // missing group or organisation name can change whether its row is shown.
                    binding.groupTextView.visibility = ActivityStatus.isBlank(activity.group?.groupName)
                    binding.organisationTextView.visibility = ActivityStatus.isBlank(activity.organization?.organizationName)

                    binding.dateTimeTextView.text = getString(R.string.activity_start_time,
                        activity.startDate, activity.startTime)
                    binding.durationTextView.text = DateUtils.durationBetween(
                        activity.startDate, activity.startTime,
                        activity.finishDate, activity.finishTime)
                    binding.titleTextView.text = activity.name
                    binding.teacherTextView.text = activity.teacher
                    binding.addressTextView.text = activity.address?.addressName

                    // Delegated to an open hook so subclasses can change when the report button
                    // appears.
                    binding.sendReportButton.visibility = getSendReportVisibility(activity)

                    // This must come after the duration text is set, because a recently finished
                    // activity replaces that text with the "sending" label and icon. The card
                    // colour is set in both branches, so it updates when the status changes.
                    if (ActivityStatus.isRecentlyFinished(activity)) {
                        binding.durationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sending, 0, 0, 0)
                        binding.durationTextView.setText(R.string.report_sending)
                        binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_sending_bg_color))
                    } else {
                        binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                    // Called last, so subclasses see a fully populated binding.
                    onActivityLoaded(activity)
                }
            })

        // Feedback counter, refreshed whenever participant_feedback changes
        val feedbackDao = viewModel.activitiesRepository.dataBase.getFeedbackDao() as ParticipantDaoImpl
        // Room query placeholders are 1-based, so the single activity id is bound at index 1
        // below.
        val feedbackQuery = RoomSQLiteQuery.acquire("SELECT * FROM participant_feedback WHERE activity_id = ?", 1)
        feedbackQuery.bindLong(1, viewModel.activityId)
        // The invalidation tracker reruns the query whenever participant_feedback changes, and the
        // counter shows the number of rows returned. For example, 3 feedback rows for this
        // activity display 3.
        feedbackDao.db.invalidationTracker.createLiveData(arrayOf("participant_feedback"), false,
            ParticipantFeedbackListQuery(feedbackDao, feedbackQuery)).observeForever(Observer<List<*>?> { list ->
                if (list != null) {
                    binding.reviewsView.setCounterValue(list.size)
                }
            })

        binding.participantsView.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.participantsListFragment, Bundle().apply {
                putLong("activity_id_extra", viewModel.activityId)
            })
        }
        binding.reviewsView.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.reviewsFragment, Bundle().apply {
                putLong("activity_id_extra", viewModel.activityId)
            })
        }
        binding.sendReportButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.reportFragment, Bundle().apply {
                putLong("activity_id_extra", viewModel.activityId)
            })
        }
        binding.feedbackView.setOnClickListener {
            // The route is decided by the activityData value at tap time, not by the activity last
            // drawn on the card.
            if (ActivityStatus.isInProgress(viewModel.activityData.value)) {
                NavHostFragment.findNavController(this).navigate(R.id.activityFeedbackFragment,
                    Bundle().apply { putLong("activity_id_extra", viewModel.activityId) })
            } else {
                NavHostFragment.findNavController(this).navigate(R.id.historyActivityFeedbackFragment, Bundle().apply {
                    putLong("activity_id_extra", viewModel.activityId)
                    // The history screen also receives a flag marking the feedback as read-only.
                    putBoolean("activity_not_editable", true)
                })
            }
        }
        binding.bottomNavigationView.navigationClickListener = this
        // Users with the PROVIDER or SCANNER role never see the feedback entry.
        binding.feedbackView.visibility = viewModel.activitiesRepository.getUserRole().let {
            if (it == Roles.PROVIDER || it == Roles.SCANNER) View.GONE else View.VISIBLE
        }
        updateParticipantsCount()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes activityData on every resume, so the edit-state observer in setupViewModel can
        // respond to status changes made on other screens.
        viewModel.activityData.refresh()
    }

    /**
     * The value from ActivityStatus.getStatus is used as the View visibility of the send-report
     * button.
     */
    open fun getSendReportVisibility(activity: Activity): Int {
        return ActivityStatus.getStatus(activity)
    }

    // Participants counter, refreshed whenever participant_data or participants change
    open fun updateParticipantsCount() {
        // The DAO comes from participantsRepository's database, and this method uses the same
        // ParticipantDaoImpl cast as the feedback counter.
        val participantDao = viewModel.participantsRepository.dataBase.getFeedbackDao() as ParticipantDaoImpl
        val participantsQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant_data, participants WHERE participant_data.activity_id = ? AND participants.id = participant_data.participant_id",
            1)
        participantsQuery.bindLong(1, viewModel.activityId)
        // Both joined tables are listed so that a change to either one reruns the query. The count
        // is the number of participant_data rows for this activity that have a matching
        // participant.
        participantDao.db.invalidationTracker.createLiveData(arrayOf("participant_data", "participants"), true,
            ParticipantDataQuery(participantDao, participantsQuery)).observeForever(Observer<List<*>?> { list ->
                if (list != null) {
                    binding.participantsView.setCounterValue(list.size)
                }
            })
    }

    open fun showEditNotAvailable() {
        // While the snackbar is visible, the send-report button is raised above it. With a 144px
        // snackbar and a 42px margin_16dp, onShown sets the bottom margin to 186px, and
        // onDismissed resets it to 42px.
        showSnackbar(binding.coordinator, R.string.activity_edit_not_available, object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                val params = binding.sendReportButton.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, transientBottomBar.context.dimenPx(R.dimen.margin_16dp))
                binding.sendReportButton.layoutParams = params
            }

            override fun onShown(transientBottomBar: Snackbar) {
                val params = binding.sendReportButton.layoutParams as ConstraintLayout.LayoutParams
                val margin = transientBottomBar.context.dimenPx(R.dimen.margin_16dp)
                val snackHeight = transientBottomBar.view.height
                params.setMargins(0, 0, 0, snackHeight + margin)
                binding.sendReportButton.layoutParams = params
            }
        })
    }

    open fun showEditableState() {
        // Removes the snackbar that showEditNotAvailable may have shown earlier.
        dismissSnackbar()
    }

    open fun onActivityLoaded(activity: Activity) {

    }

}
