/*
 * A form for adding a participant: the user types surname, name, patronymic and phone, while the
 * card series and number arrive in the fragment arguments and are locked. Each field's watcher
 * copies its text into the view model and clears that field's error. On submit, the surname, name
 * and phone are checked in that order, and a valid phone triggers a repository lookup. A match is
 * posted to participantLiveData, whose observer opens a found dialog. Otherwise loadingLiveData is
 * set to true, which opens the save dialog, and a later true on agreementSavedLiveData returns to
 * the participants list.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.mobile.core.ui.base.BaseBindingFragment
import app.callbacks.AfterScanConfirmListener
import app.callbacks.AfterScanSaveListener
import app.callbacks.ParticipantFoundDialog
import app.callbacks.SaveParticipantsDialog
import app.common.EmptyTextWatcher
import app.common.NavigationUtils
import app.ui.binding.FragmentAddParticipantBinding
import ui.viewmodels.participants.ParticipantAgreementViewModel
import app.activity.util.ParticipantViews
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * UI для добавления нового участника.
 */
class AddParticipantAfterScanFragment : BaseBindingFragment<FragmentAddParticipantBinding>() {

    /**
     * This is assigned only in observeViewModel, but every watcher and the submit handler read it.
     * It must be set before setupViews runs, because the setText calls there fire the watchers,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ParticipantAgreementViewModel
    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * In the mask, each [0] is a required digit, so 3+3+2+2 gives exactly 10 digits after the
     * literal +7. The class is inner because it reads binding, so it can only be built once the
     * view binding exists.
     */
    inner class PhoneFieldWatcher : MaskedTextChangedListener(
            "+7 ([000])[000]-[00]-[00]",
            binding.phoneNumberEditText,
            ((object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    isComplete: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    // Only the bracketed digits are extracted. Typing 9161234567 shows "+7
                    // (916)123-45-67" but stores "9161234567", which is the form the submit check
                    // expects.
                    viewModel.phone = extractedValue
                    binding.phoneNumberInputView.error = null
                }
            }))
    ) {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Calling super keeps the mask listener's own focus handling before the hint is
            // swapped.
            super.onFocusChange(v, hasFocus)

            // While focused, the hint shows the expected format; when focus leaves, it shows the
            // plain field label.
            binding.phoneNumberInputView.hint = if (hasFocus)
                getString(R.string.add_participant_phone_number_hint)
            else
                getString(R.string.add_participant_phone_number)
        }

    }

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        NavigationUtils.setTitle(binding.toolbar, R.string.add_participant_title, R.color.white)
        NavigationUtils.setBackArrow(binding.toolbar) { NavHostFragment.findNavController(this).navigateUp() }
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_participant

    override fun onDestroyView() {

        super.onDestroyView()
        
    }

    override fun observeViewModel(context: Context) {
        // The activity id is passed to the view model's constructor through Koin. It falls back to
        // -1L only when arguments is null; a Bundle missing the key returns 0 from getLong.
        viewModel = getViewModel {
            parametersOf(
                arguments?.getLong("activity_id_extra") ?: -1L
            )
        }

        // The index picks the input that shows the error: 0 for name, 1 for surname, 2 for phone.
        viewModel.nameErrorLiveData.observe(this, ErrorMessageObserver(0, this))
        viewModel.surnameErrorLiveData.observe(this, ErrorMessageObserver(1, this))
        viewModel.phoneErrorLiveData.observe(this, ErrorMessageObserver(2, this))

        // With index 0, the observer opens the save dialog whenever loading becomes true.
        viewModel.loadingLiveData.observe(this, SaveResultObserver(0, this))
        viewModel.participantLiveData.observe(this, object : Observer<ParticipantData?> {
            override fun onChanged(t: ParticipantData?) {
                // A null value means no match, so no dialog is shown.
                if (t != null) {
                    val initials = ParticipantViews.getFullName(t)
                    val phone = t.participant?.phone
                    val dialog = ParticipantFoundDialog()
                    val bundle = Bundle()
                    bundle.putString("participant_initials_extra", initials)
                    bundle.putString("participant_phone_extra", phone)
                    dialog.arguments = bundle
                    // The dialog's listener gets both this fragment and the matched participant so
                    // it can act on the confirmation.
                    dialog.listener = AfterScanConfirmListener(this@AddParticipantAfterScanFragment, t)
                    dialog.show(childFragmentManager, "ParticipantFoundDialog")
                }
            }
        })
        // With index 1, a true value leaves the form by popping back to the participants list.
        viewModel.agreementSavedLiveData.observe(this, SaveResultObserver(1, this))
    }

    override fun setupViews(context: Context) {
        // One instance serves as both the focus listener and the text watcher. It must be added as
        // a text watcher for the mask to format input at all.
        val phoneWatcher = PhoneFieldWatcher()
        binding.phoneNumberEditText.onFocusChangeListener = phoneWatcher
        binding.phoneNumberEditText.addTextChangedListener(phoneWatcher)

        binding.nameEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.name = s?.toString()
                binding.nameInputView.error = null
            }
        })
        // Each name field is capped at 250 characters.
        binding.nameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(250))

        binding.surnameEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.surname = s?.toString()
                binding.surnameInputView.error = null
            }
        })
        binding.surnameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(250))

        binding.patronymicEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.patronymic = s?.toString()
                binding.patronymicInputView.error = null
            }
        })
        binding.patronymicEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(250))

        binding.skmSeriesEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The series field feeds viewModel.cardNumber, while the number field below feeds
                // viewModel.skmNumber.
                viewModel.cardNumber = s?.toString()
                binding.skmSeriesInputView.error = null
            }
        })

        binding.skmNumberEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.skmNumber = s?.toString()
                binding.skmNumberInputView.error = null
            }
        })

        // The card fields are read-only, so their values come only from the arguments.
        binding.skmSeriesEditText.isEnabled = false
        binding.skmNumberEditText.isEnabled = false

        // These watchers were registered first, so this setText pushes the argument values into
        // the view model.
        binding.skmSeriesEditText.setText(arguments?.getString("skm_serial_extra"))
        binding.skmNumberEditText.setText(arguments?.getString("skm_number_extra"))

        // Only the first failing check sets an error; for example, an empty surname hides any
        // problem with the name or phone.
        binding.submitButton.setOnClickListener {
            val surname = viewModel.surname
            if (surname.isNullOrEmpty()) {
                viewModel.surnameErrorLiveData.value = R.string.add_participant_surname_error
            } else {
                val name = viewModel.name
                if (name.isNullOrEmpty()) {
                    viewModel.nameErrorLiveData.value = R.string.add_participant_name_error
                } else {
                    val phone = viewModel.phone
                    // The mask yields the 10 digits after the +7 country code
                    if (!phone.isNullOrEmpty() && !phone.startsWith("+") && phone.length == 10) {
                        // The lookup runs directly in the click handler and its result is used
                        // immediately. The name and surname are non-empty here because of the
                        // checks above.
                        val participant = viewModel.participantsRepository.findParticipantByNameAndPhone(
                            viewModel.activityId,
                            viewModel.name!!,
                            viewModel.surname!!,
                            viewModel.patronymic,
                            if (!phone.startsWith("+7")) "+7$phone" else phone
                        )
                        if (participant != null) {
                            // An existing participant stops the flow here, so no save is started.
                            viewModel.participantLiveData.value = participant
                            return@setOnClickListener
                        }
                        // When no participant matches, this true value reaches SaveResultObserver
                        // index 0 and opens SaveParticipantsDialog.
                        viewModel.loadingLiveData.value = true
                        return@setOnClickListener
                    }
                    // This is reached when the phone is empty, starts with "+", or is not exactly
                    // 10 digits, as with a half-typed number.
                    viewModel.phoneErrorLiveData.value = R.string.add_participant_phone_error
                }
            }
        }

    }

    override fun onViewReady() {

    }

    /**
     * Null values and indexes other than 0 to 2 leave every field unchanged.
     */
    private class ErrorMessageObserver(val index: Int, val fragment: AddParticipantAfterScanFragment) : Observer<Int?> {
        override fun onChanged(t: Int?) {

            when (index) {
                0 -> fragment.apply {
                    t?.let {
                        binding.nameInputView.error = getString(it)
                    }
                }
                1 -> fragment.apply {
                    t?.let {
                        binding.surnameInputView.error = getString(it)
                    }
                }
                2 -> fragment.apply {
                    t?.let {
                        binding.phoneNumberInputView.error = getString(it)
                    }
                }
            }

        }
    }

    private class SaveResultObserver(val index: Int, val fragment: AddParticipantAfterScanFragment) : Observer<Boolean?> {
        override fun onChanged(loading: Boolean?) {
            when (index) {
                0 -> fragment.apply {
                    if (loading == true) {
                        val dialog = SaveParticipantsDialog()
                        // Inside apply, this refers to the fragment, so the save listener is tied
                        // to this form.
                        dialog.listener = AfterScanSaveListener(this)
                        dialog.show(fragment.childFragmentManager, "SaveParticipantDialog")
                    }
                }
                1 -> fragment.apply {
                    if (loading == true) {
                        // Passing false keeps participantsListFragment on the back stack and
                        // removes everything above it.
                        NavHostFragment.findNavController(fragment)
                            .popBackStack(R.id.participantsListFragment, false)
                    }
                }
            }
        }
    }

}
