/*
 * Shows an activity's feedback questions as a read-only list. The view model is built from the
 * activity id argument, and setupViews binds a vertical list to a fresh ItemAdapter and fills it
 * from the question-list LiveData. The save button is hidden, and a snackbar is shown when the
 * caller marks the activity as not editable.
 */
package com.zalvitia.mosdollet.ui.fragments.history

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ItemAdapter
import com.zalvitia.mosdollet.ui.fragments.feedback.ActivityFeedbackFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryActivityFeedbackFragment : ActivityFeedbackFragment() {

    override fun setupViewModel(context: Context) {
        // Passes -1 both when arguments are null and when the key is absent, through the getLong
        // default.
        viewModel = getViewModel { parametersOf(arguments?.getLong("activity_id_extra", -1L) ?: -1L) }
    }

    lateinit var readOnlyAdapter: ItemAdapter

    override fun setupViews(context: Context) {
        readOnlyAdapter = ItemAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = readOnlyAdapter

        viewModel.getOrCreateFeedback()

        viewModel.createQuestionList().observe(viewLifecycleOwner) {
            // A null emission leaves the previously shown items in place.
            if (it != null) readOnlyAdapter.items = it
        }

        binding.saveButton.visibility = View.GONE

        val isNotEditable = arguments?.getBoolean("activity_not_editable", false)
        // Null arguments or a missing flag give null or false, so no snackbar is shown.
        if (isNotEditable == true) showNotAvailableSnackbar()
    }

    override fun releaseBinding() {
        // Keeps the base implementation from running.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
