/*
 * Collects a participant's surname, name, patronymic, phone and card fields, copies each edit into
 * AddParticipantViewModel and checks them when the submit button is pressed. observeViewModel
 * creates the view model and subscribes to its LiveData, and setupInputs wires the watchers and
 * the submit button. The submit handler reports each outcome by setting a LiveData value, and the
 * observers turn it into a field error, a dialog or a navigation step. setupInputs reads
 * viewModel, so observeViewModel must already have assigned it, or the lateinit access throws.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentAddParticipantBinding
import app.common.EmptyTextWatcher
import app.common.NavigationUtils
import app.mobile.core.ui.base.BaseBindingFragment
import app.core.main.ui.fragments.dialogs.AddParticipantRetryDialog
import app.callbacks.AddParticipantRetryListener
import app.callbacks.ParticipantFoundConfirmListener
import app.callbacks.ParticipantFoundDialog
import app.callbacks.SaveParticipantsDialog
import app.callbacks.SaveParticipantsListener
import ui.viewmodels.participants.AddParticipantViewModel
import app.activity.util.ParticipantViews
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class AddParticipantFragment : BaseBindingFragment<FragmentAddParticipantBinding>() {

    /**
     * Assigned only in observeViewModel; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddParticipantViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_participant
    }

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        NavigationUtils.setTitle(binding.toolbar, R.string.add_participant_title, R.color.white)
        NavigationUtils.setBackArrow(binding.toolbar) {
            NavHostFragment.findNavController(this).navigateUp()
        }

    }

    override fun onViewBound() {}

    override fun observeViewModel(context: Context) {
        // When the fragment has no arguments bundle, -1L is passed; a bundle without the key
        // yields 0, because getLong defaults to 0.
        viewModel = getViewModel {
            parametersOf(arguments?.getLong("activity_id_extra") ?: -1L)
        }

        // Null values are ignored, so these observers never clear an error; the text watchers in
        // setupInputs clear it on the next edit.
        viewModel.nameErrorLiveData.observe(this, Observer {
            if (it != null) {
                binding.nameInputView.error = getString(it)
            }
        })

        viewModel.surnameErrorLiveData.observe(this, Observer {
            if (it != null) {
                binding.surnameInputView.error = getString(it)
            }
        })
        viewModel.phoneErrorLiveData.observe(this, Observer {
            if (it != null) {
                binding.phoneNumberInputView.error = getString(it)
            }
        })

        // Set to true by the submit handler when no participant matches the entered card number.
        viewModel.checkedLiveData.observe(this, Observer {
            if (it == true) {
                val dialog = AddParticipantRetryDialog()
                dialog.listener = AddParticipantRetryListener(this)
                dialog.show(childFragmentManager, "SaveParticipantDialog")
            }
        })

        // Uses the same fragment tag as the retry dialog above.
        viewModel.addSuccessLiveData.observe(this, Observer {
            if (it == true) {
                val dialog = SaveParticipantsDialog()
                dialog.listener = SaveParticipantsListener(this)
                dialog.show(childFragmentManager, "SaveParticipantDialog")
            }
        })

        // Fires when the card-number lookup finds an existing participant; the dialog receives the
        // full name and phone, and its listener receives the participant itself.
        viewModel.participantLiveData.observe(this, Observer {
            if (it != null) {
                val names = ParticipantViews.getFullName(it)
                val phone = it.participant?.phone
                val dialog = ParticipantFoundDialog()
                val bundle = Bundle()
                bundle.putString("participant_initials_extra", names)
                bundle.putString("participant_phone_extra", phone)
                dialog.arguments = bundle
                dialog.listener = ParticipantFoundConfirmListener(this, it)
                dialog.show(childFragmentManager, "ParticipantFoundDialog")
            }
        })

        viewModel.updateSuccessLiveData.observe(this, Observer {
            if (it == true) {
                // Passing false keeps participantsListFragment on the stack and removes only the
                // screens above it.
                NavHostFragment.findNavController(this).popBackStack(R.id.participantsListFragment, false)
            }
        })
    }

    // Applies the phone mask and stores the extracted digits in the view model
    inner class PhoneNumberWatcher : MaskedTextChangedListener(
            "+7 ([000])[000]-[00]-[00]",
            binding.phoneNumberEditText, object : MaskedTextChangedListener.ValueListener {
        /**
         * extractedValue holds only the characters typed into the bracketed slots, so entering
         * 9161234567 shows "+7 (916)123-45-67" while the view model stores 9161234567.
         */
        override fun onTextChanged(filled: Boolean, extractedValue: String, formattedValue: String) {
            viewModel.phone = extractedValue
            binding.phoneNumberInputView.error = null
        }
    }) {

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            super.onFocusChange(view, hasFocus)
            // The hint is swapped on focus, and super runs first so the mask listener still
            // handles the focus change.
            binding.phoneNumberInputView.hint = if (hasFocus) getString(R.string.add_participant_phone_number_hint) else getString(R.string.add_participant_phone_number)
        }

    }

    override fun setupInputs(context: Context) {
        // One watcher instance serves both as the focus listener and as the text listener.
        val watcher = PhoneNumberWatcher()
        binding.phoneNumberEditText.onFocusChangeListener = watcher
        binding.phoneNumberEditText.addTextChangedListener(watcher)
        binding.nameEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.name = sequence?.toString()
                binding.nameInputView.error = null
            }
        })
        // Each name field is limited to 250 characters.
        binding.nameEditText.filters = arrayOf(InputFilter.LengthFilter(250))
        binding.surnameEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.surname = sequence?.toString()
                binding.surnameInputView.error = null
            }
        })
        binding.surnameEditText.filters = arrayOf(InputFilter.LengthFilter(250))
        binding.patronymicEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.patronymic = sequence?.toString()
                binding.patronymicInputView.error = null
            }
        })
        binding.patronymicEditText.filters = arrayOf(InputFilter.LengthFilter(250))
        // Unlike the name fields, the card field clears no error when it changes.
        binding.skmSeriesEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.cardNumber = sequence?.toString()
            }
        })
        binding.skmNumberEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.skmNumber = sequence?.toString()
                // Revalidates on every keystroke; the return value is ignored here.
                viewModel.skmNumberIsValid()
            }
        })

        viewModel.skmErrorLiveData.observe(this, Observer {
            // Unlike the other error observers, a null value clears this error.
            binding.skmNumberInputView.error = if (it == null) null else getString(it)
        })
        binding.submitButton.setOnClickListener {
            NavigationUtils.hideKeyboard(activity)
            // The checks run in order: card number, surname, name, then phone. Only the first
            // failure is reported, because each later check sits in an else branch.
            if (viewModel.skmNumberIsValid()) {
                if (viewModel.surname.isNullOrEmpty()) {
                    viewModel.surnameErrorLiveData.setValue(R.string.add_participant_surname_error)
                } else if (viewModel.name.isNullOrEmpty()) {
                    viewModel.nameErrorLiveData.setValue(R.string.add_participant_name_error)
                } else {
                    val phone = viewModel.phone
                    // A valid phone is ten digits without the country prefix
                    if (!phone.isNullOrEmpty() && !phone.startsWith("+") && phone.length == 10) {
                        val skmNumber = viewModel.skmNumber
                        if (!skmNumber.isNullOrEmpty()) {
                            // The lookup is called directly inside the click handler, using the
                            // activity id the view model was created with.
                            val participant = viewModel.participantsRepository.findParticipantBySkmNumber(viewModel.activityId, skmNumber)
                            if (participant == null) {
                                // The return ends the handler so that execution does not fall
                                // through to the participant dialog or the phone error below.
                                viewModel.checkedLiveData.setValue(true)
                                return@setOnClickListener
                            }
                            viewModel.participantLiveData.setValue(participant)
                            return@setOnClickListener
                        }
                        // Without a card number, the participant is added right away and no lookup
                        // is made.
                        viewModel.addParticipant()
                        return@setOnClickListener
                    }
                    // Reached only when the phone check fails, since every branch inside that
                    // check returns.
                    viewModel.phoneErrorLiveData.setValue(R.string.add_participant_phone_error)
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
