/*
 * Shows the feedback form for one activity, identified by the "activity_id_extra" argument, as a
 * list of question items and a comment item. The view model is built first. Its activity LiveData
 * then switches the list between editable and read-only, and toggles the save button and a notice
 * snackbar. The save button copies the adapter's question selections and comment text into the
 * view model's feedback, writes the feedback and its answers to the database, and navigates up.
 * The menu's delete item opens a confirmation dialog only while the activity is in progress.
 */
package com.zalvitia.mosdollet.ui.fragments.feedback

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import app.mobile.core.ui.base.BaseBindingFragment
import app.common.setBackArrow
import app.common.setTitle
import app.adapters.MixedItemAdapter
import app.adapters.QuestionData
import app.adapters.CommentData
import app.feedback.activity.ActivityFeedbackViewModel
import app.feedback.activity.FeedbackActivitySetter
import app.ui.binding.FragmentActivityFeedbackBinding
import app.ui.dialogs.deletefeedback.DeleteFeedbackDialog
import app.ui.dialogs.deletefeedback.ClearFeedbackAction
import app.activity.dao.ActivityFeedbackDao

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.activity.util.ActivityStatus
import app.common.dimenPx
import app.common.refresh

open class ActivityFeedbackFragment :
    BaseBindingFragment<FragmentActivityFeedbackBinding>() {

    /**
     * Set in setupViewModel; setupRecyclerView and the menu handlers read it, so setupViewModel
     * must run before them.
     */
    lateinit var viewModel: ActivityFeedbackViewModel
    /**
     * Created in setupRecyclerView; the activity observer dereferences it, so it must exist before
     * that observer first receives a value.
     */
    private lateinit var adapter: MixedItemAdapter

    override fun getLayoutId(): Int = R.layout.fragment_activity_feedback

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(R.string.activity_feedback_fragment_title, R.color.white)
        binding.toolbar.setBackArrow {
            findNavController().navigateUp()
        }
    }

    override fun setupViewModel(context: Context) {
        // When the arguments bundle or the key is missing, the view model receives -1L as the
        // activity id.
        viewModel = getViewModel(
            clazz = ActivityFeedbackViewModel::class,
            parameters = {
                parametersOf(
                    arguments?.getLong("activity_id_extra", -1L) ?: -1L
                )
            }
        )

        viewModel.activityLiveData.observe(this, Observer { activity ->
            activity?.let {
                // Any activity that is not in progress makes the list read-only and hides saving;
                // a null value changes nothing.
                when {
                    ActivityStatus.isInProgress(it) -> {
                        adapter.editable = true
                        adapter.notifyDataSetChanged()
                        dismissSnackbar()
                        binding.saveButton.visibility = View.VISIBLE
                    }
                    else -> {
                        adapter.editable = false
                        adapter.notifyDataSetChanged()
                        showNotAvailableSnackbar()
                        binding.saveButton.visibility = View.GONE
                    }
                }
            }
        })

        // the mapped activity source is observed with an observer that does nothing
        Transformations.map(viewModel.activityRepository.getActivity(viewModel.activityId), FeedbackActivitySetter(viewModel))
            .observeForever(Observer<Activity> { })
    }


    override fun setupRecyclerView(context: Context) {
        adapter = MixedItemAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Called before the question list is observed, so the feedback exists when the list is
        // built and when save reads it.
        viewModel.getOrCreateFeedback()

        // Each non-null emission replaces the adapter's whole item list.
        viewModel.createQuestionList().observe(this, Observer { items ->
            items?.let { adapter.items = it }
        })

        // Items of view holder type 1 are treated as questions and type 2 as the comment.
        binding.saveButton.setOnClickListener {
            with(viewModel) {
                // question items
                adapter.items
                    .filter { it.viewHolderType == 1 }
                    .forEach { data ->
                        (data.data as QuestionData).apply {
                            // Only the first answer whose questionId matches the question id is
                            // updated; a question with no such answer changes nothing.
                            feedback?.answers?.firstOrNull { it.questionId == questionEntity.id }?.selected =
                                state.toBoolean()
                        }
                    }

                // comment item
                adapter.items
                    .find { it.viewHolderType == 2 }
                    ?.apply {
                        // Only the first comment item found is used; with none, the stored comment
                        // is left as it was.
                        feedback?.comment = (data as CommentData).text
                    }

                feedback?.apply {
                    // store the feedback, then its answers, each inside its own database transaction
                    val feedbackDao = feedbackRepository.dataBase.feedbackDao() as ActivityFeedbackDao
                    // The feedback row and its answers are written in two separate transactions,
                    // so if the answers fail the updated feedback row stays committed.
                    feedbackDao.database.assertNotSuspendingTransaction()
                    feedbackDao.database.beginTransaction()
                    try {
                        feedbackDao.feedbackUpdateAdapter.handle(this)
                        feedbackDao.database.setTransactionSuccessful()
                    } finally {
                        feedbackDao.database.endTransaction()
                    }
                    // With a null answer list, only the feedback row is written.
                    answers?.let {
                        val answersDao = feedbackRepository.dataBase.feedbackDao() as ActivityFeedbackDao
                        answersDao.database.assertNotSuspendingTransaction()
                        answersDao.database.beginTransaction()
                        try {
                            answersDao.answerUpdateAdapter.handleMultiple(it)
                            answersDao.database.setTransactionSuccessful()
                        } finally {
                            answersDao.database.endTransaction()
                        }
                    }
                }
            }
            // Navigation happens even when feedback is null and nothing was written.
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feedback_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            // A delete tap while the activity is not in progress does nothing, yet still counts as
            // handled.
            if (ActivityStatus.isInProgress(viewModel.activityLiveData.value)) {
                DeleteFeedbackDialog().apply {
                    dismissCallback = ClearFeedbackAction(this@ActivityFeedbackFragment)
                    show(this@ActivityFeedbackFragment.childFragmentManager, "DeleteFeedbackDialog")
                }
            }
        } else {
            // Every item other than delete is left to the superclass.
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Fires on every return to the screen, so the editable state is re-evaluated each time the
        // fragment resumes.
        viewModel.activityLiveData.refresh()
    }

    /**
     * Pushes the list's bottom margin up while the bar is visible, so the bar does not cover the
     * last items.
     */
    fun showNotAvailableSnackbar() {
        showSnackbar(
            binding.root,
            R.string.activity_edit_not_available,
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                // Sets the margin back to a fixed margin_16dp rather than subtracting the bar
                // height. For example, a 48px margin becomes 198px with a 150px bar, then returns
                // to the margin_16dp pixel size.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    with(binding.recyclerView) {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            setMargins(
                                0, 0, 0,
                                transientBottomBar!!.context.dimenPx(R.dimen.margin_16dp)
                            )
                        }.also { params ->
                            layoutParams = params
                        }
                    }
                }

                override fun onShown(transientBottomBar: Snackbar?) {
                    with(binding.recyclerView) {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Adds the bar's height to the current margin, so two bars shown
                            // without a dismissal in between stack their heights. If the bar's
                            // view is null, nothing is added.
                            setMargins(0, 0, 0, bottomMargin + (transientBottomBar!!.view?.height ?: 0))
                        }.also { params ->
                            layoutParams = params
                        }

                    }
                }
            })
    }

}
