/*
 * Shows one participant of one activity, chosen by two ids read from the fragment arguments, and
 * lets the user manage that participant's review and presence. observeData builds the view model
 * from those ids. bindViews then takes the ids and the participant DAO from the view model and
 * opens two Room live queries, one on participant data and one on feedback. Each result passes
 * through a setter that takes the view model before it fills the views. Review buttons navigate to
 * review screens with the ids and current rating, and the delete icon and menu item open
 * confirmation dialogs that act through the view model.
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
import androidx.navigation.fragment.findNavController
import androidx.room.RoomSQLiteQuery
import com.zalvitia.mosdollet.R
import app.mobile.core.ui.base.BaseBindingFragment
import app.callbacks.ParticipantDialogBase
import app.callbacks.ParticipantSnackbarCallback
import app.callbacks.RemoveParticipantDialog
import ui.viewmodels.participants.ActivityLiveDataSetter
import ui.viewmodels.participants.DeleteParticipantCoroutine
import ui.viewmodels.participants.FeedbackSetter
import ui.viewmodels.participants.ParticipantFragmentViewModel
import ui.viewmodels.participants.ParticipantVisitedSetter
import ui.viewmodels.participants.SetNotVisitCoroutine
import app.ui.binding.FragmentParticipantBinding
import app.common.getScope
import app.activity.dao.ParticipantDataCallable
import app.activity.dao.ParticipantFeedbackQuery
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.extensions.observeOnce
import app.common.refresh
import app.common.setBackArrow
import app.common.setTitle
import com.zalvitia.mosdollet.ui.activities.MainActivity
import app.activity.util.ActivityStatus
import app.activity.util.ParticipantViews
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

open class ParticipantFragment : BaseBindingFragment<FragmentParticipantBinding>() {

    /**
     * Assigned in observeData; bindViews, onResume and every click handler read it, so any of them
     * running first throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ParticipantFragmentViewModel

    override fun getLayoutId() = R.layout.fragment_participant

    override fun setupToolbar(context: Context) {
        with(binding) {
            (activity as? MainActivity)?.setSupportActionBar(toolbar)
            toolbar.setTitle(R.string.participant_toolbar_title, R.color.white)
            toolbar.setBackArrow {
                findNavController().navigateUp()
            }
        }
    }

    override fun observeData(context: Context) {
        viewModel = getViewModel {
            // INVALID_ID applies only when there is no arguments bundle at all; a bundle that
            // lacks a key yields 0 from getLong.
            parametersOf(
                arguments?.getLong("participant_id_extra") ?: INVALID_ID,
                arguments?.getLong("activity_id_extra") ?: INVALID_ID
            )
        }

        viewModel.visitedLiveData.observeOnce { isVisited ->
            if (isDetached) return@observeOnce

            // Only a visited value of exactly true shows the button; false or null hides it.
            binding.addReviewButton.visibility = if (isVisited == true) View.VISIBLE else View.GONE

        }
        viewModel.activityLiveData.observe(this, Observer { activity ->
            if (activity == null) return@Observer

            // An activity that is not in progress gets a snackbar and stops here; an in-progress
            // one reaches openEdit, which only dismisses the snackbar.
            if (ActivityStatus.isInProgress(activity).not()) {
                showSnackbar(binding.root,
                    R.string.activity_edit_not_available,
                    ParticipantSnackbarCallback(this))
                return@Observer
            }

            openEdit()

        })
        // Transformations.map runs ActivityLiveDataSetter only while the mapped LiveData has an
        // active observer, so the empty activityObserver is what keeps that setter running.
        Transformations.map(
            viewModel.activityRepository.observeActivity(viewModel.activityId),
            ActivityLiveDataSetter(viewModel)
        ).observe(this, activityObserver)
    }

    override fun bindViews(context: Context) {
        val dao = viewModel.participantsRepository.getDaoParticipant()
        val activityId = viewModel.activityId
        val participantId = viewModel.participantId

        // The placeholders bind by 1-based index in SQL order: participant id first, then activity
        // id.
        val participantQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant_data, participants WHERE participant_id = ? AND activity_id = ? AND participants.id = participant_data.participant_id",
            2
        )
        participantQuery.bindLong(1, participantId)
        participantQuery.bindLong(2, activityId)
        // The invalidation tracker reruns the callable whenever either listed table changes. The
        // result goes through ParticipantVisitedSetter and is observed with viewLifecycleOwner, so
        // updates stop at onDestroyView.
        Transformations.map(
            dao.database.invalidationTracker.createLiveData(
                arrayOf("participant_data", "participants"),
                true,
                ParticipantDataCallable(dao, participantQuery) as Callable<ParticipantData?>
            ),
            ParticipantVisitedSetter(viewModel)
        ).observe(viewLifecycleOwner) { it ->
                if (isDetached || it == null) return@observe

                binding.nameTextView.text = ParticipantViews.getFullName(it)
                binding.phoneTextView.text = it.participant?.phone
                // Serial and number fall back to an empty string, but a null phone sets the text
                // to null.
                binding.skmSeriesTextView.text = it.participant?.skmSerial ?: ""
                binding.skmNumberTextView.text = it.participant?.skmNumber ?: ""
                binding.statusTextView.text =
                    if (it.visited) context.resources.getString(R.string.participant_present)
                    else context.resources.getString(R.string.participant_missing)
                // The text reads yes only when requireDocuments is exactly true; a null
                // participant or a null flag reads no.
                binding.documentsTextView.text =
                    if (it.participant?.requireDocuments == true) context.resources.getString(R.string.participant_yes)
                    else context.resources.getString(R.string.participant_no)
            }

        val feedbackQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant_feedback WHERE activity_id = ? AND participant_id = ? LIMIT 1",
            2
        )
        // This query binds in the reverse order of the participant query, activity id first,
        // because its WHERE clause names activity_id first.
        feedbackQuery.bindLong(1, activityId)
        feedbackQuery.bindLong(2, participantId)
        Transformations.map(
            dao.database.invalidationTracker.createLiveData(
                arrayOf("participant_feedback"),
                true,
                ParticipantFeedbackQuery(dao, feedbackQuery)
            ),
            FeedbackSetter(viewModel)
        ).observe(viewLifecycleOwner) { it ->
                if (isDetached) return@observe

                it?.let { feedBack ->
                    feedBack.assessmentInventory?.let { rating ->
                        val resetRating =
                            rating.toInt()
                        // Only a positive rating swaps the add button for the feedback block. For
                        // example, 4 shows the block, while 0 leaves both visibilities unchanged,
                        // although the text, stars and date below are still filled.
                        if (resetRating > 0) {
                            binding.feedbackBlock.visibility = View.VISIBLE
                            binding.addReviewButton.visibility = View.GONE
                        }
                        with(binding) {
                            // The comment is read from viewModel.feedback, not from feedBack. A
                            // 150-character comment shows its first 100 characters plus "...", 103
                            // in all.
                            reviewTextView.text = if ((viewModel.feedback?.userComment?.length ?: 0) > 100)
                                viewModel.feedback?.userComment?.substring(0, 100) + "..."
                            else
                                viewModel.feedback?.userComment
                            ratingBar.rating = resetRating.toFloat()
                            reviewDateTextView.text =
                                getString(R.string.participant_review_time, feedBack.commentDate, feedBack.commentTime)

                        }
                    }
                    // Once hidden for an empty comment, the text view is never made visible again
                    // in this fragment.
                    if (feedBack.userComment.isNullOrEmpty())
                        binding.reviewTextView.visibility = View.GONE
                }
            }

        binding.addReviewButton.setOnClickListener {
            // Without an activity the click does nothing. The ids are copied from this fragment's
            // own arguments, and the updating flag false marks the review as new.
            if (viewModel.hasActivity()) findNavController()
                .navigate(R.id.participantReviewFragment, Bundle().apply {
                    putLong("activity_id_extra", arguments?.getLong("activity_id_extra") ?: INVALID_ID)
                    putLong("participant_id_extra", arguments?.getLong("participant_id_extra") ?: INVALID_ID)
                    putBoolean("participant_is_updating_extra", false)
                })
        }

        binding.updateReviewIcon.setOnClickListener {
            if (viewModel.hasActivity()) findNavController()
                .navigate(R.id.participantReviewFragment, Bundle().apply {
                    putLong("activity_id_extra", arguments?.getLong("activity_id_extra") ?: INVALID_ID)
                    putLong("participant_id_extra", arguments?.getLong("participant_id_extra") ?: INVALID_ID)
                    // The float rating is truncated toward zero, so 3.5 would be passed as 3.
                    putInt("participant_rating_extra", binding.ratingBar.rating.toInt())
                    putString("participant_review_extra", viewModel.feedback?.userComment)
                    putBoolean("participant_is_updating_extra", true)
                })
        }

        binding.deleteReviewIcon.setOnClickListener {
            // Nothing happens when the view model has no activity.
            if (viewModel.hasActivity().not()) return@setOnClickListener
            ParticipantDialogBase().apply {
                // On confirm the review is deleted, and the add button replaces the feedback
                // block at once.
                callback = {
                    viewModel.participantsRepository.deleteFeedback(viewModel.activityId,
                        viewModel.participantId)
                    binding.feedbackBlock.visibility = View.GONE
                    binding.addReviewButton.visibility = View.VISIBLE
                }
            }.show(childFragmentManager, "UserDeleteDialogTag")
        }

        binding.feedbackBlock.setOnClickListener {
            findNavController().navigate(R.id.reviewDetailsFragment, Bundle().apply {
                // Passes -1 as the rating when there is no feedback or its assessmentInventory is
                // null.
                putInt("participant_rating_extra", viewModel.feedback?.assessmentInventory ?: -1)
                putString("participant_review_extra", viewModel.feedback?.userComment)
            })
        }
    }

    private object activityObserver : Observer<Activity?> {
        override fun onChanged(activity: Activity?) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.participant_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete -> {
                with(viewModel) {
                    // The item is consumed (true) even when there is no activity and no dialog is
                    // shown.
                    if (hasActivity()) {
                        RemoveParticipantDialog().apply {
                            // A manually added participant is deleted, while any other participant
                            // is only marked not visited. Navigation then goes up at once, without
                            // waiting for the launched coroutine. The qualified
                            // this@ParticipantFragment is needed because inside apply an
                            // unqualified findNavController would resolve against the dialog.
                            callback = {
                                if (this@with.participant?.participant != null
                                    && this@with.participant!!.participant!!.manuallyAdded
                                ) viewModel.getScope().launch { DeleteParticipantCoroutine(viewModel)() }
                                else viewModel.getScope().launch { SetNotVisitCoroutine(viewModel)() }
                                this@ParticipantFragment.findNavController().navigateUp()
                            }
                        }.show(childFragmentManager, "RemoveParticipantDialogTag")
                    }
                }
                true
            }
            else -> false
        }
    }

    private fun openEdit() = dismissSnackbar()

    /**
     * Updated data
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so observeData must already have assigned
        // viewModel by then.
        refresh(viewModel.activityLiveData)
    }

    /**
     * Resources release
     */
    override fun releaseResources() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // releaseResources is a no-op in this class, called after the base view teardown.
        releaseResources()
    }

    companion object {
        const val NO_POSITION = 0
        /**
         * A -1 id is passed on when the fragment has no arguments bundle at all.
         */
        const val INVALID_ID = -1L
    }

}
