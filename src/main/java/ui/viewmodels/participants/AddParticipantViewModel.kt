/*
 * Collects the fields of a participant added by hand to an activity, validates them and reports
 * each outcome through LiveData. addParticipant checks the fields and looks for an existing
 * participant with the same name and phone. updateParticipant saves the entry through
 * ParticipantsRepository. Errors are posted as string resource ids.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.common.StringUtils
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class AddParticipantViewModel(val activityId: Long, val participantsRepository: ParticipantsRepository) : BaseViewModel() {

    var skmNumber: String? = null
    var cardNumber: String? = null
    var name: String? = null
    var surname: String? = null
    var patronymic: String? = null
    var phone: String? = null

    var nameErrorLiveData = MutableLiveData<Int>()
    var surnameErrorLiveData = MutableLiveData<Int>()
    var phoneErrorLiveData = MutableLiveData<Int>()
    var skmErrorLiveData = MutableLiveData<Int>()
    var checkedLiveData = MutableLiveData<Boolean>()
    var addSuccessLiveData = MutableLiveData<Boolean>()
    val updateSuccessLiveData = MutableLiveData<Boolean>()
    val participantLiveData = MutableLiveData<ParticipantData>()

    /**
     * If both the card number and skmNumber are empty, the check passes. A non-empty skmNumber
     * passes only with length 12, 13 or 19, and that also clears skmErrorLiveData. Any other
     * length fails, as does a card number given without skmNumber; both post the mismatch error.
     * For example, an 11-character skmNumber fails.
     */
    fun skmNumberIsValid(): Boolean {
        val isCardNumberEmpty = StringUtils.isNullOrEmpty(cardNumber)
        // если поля карты и СКМ не заполнены - возвращаем true
        if (isCardNumberEmpty && StringUtils.isNullOrEmpty(skmNumber)) {
            return true
        }

        if (!StringUtils.isNullOrEmpty(skmNumber)) {
            when (skmNumber!!.length) {
                12, 13, 19 -> {
                    skmErrorLiveData.value = null
                    return true
                }
            }
            skmErrorLiveData.value = R.string.add_participant_skm_number_not_matches
            return false
        } else if (!isCardNumberEmpty && StringUtils.isNullOrEmpty(skmNumber)) {
            skmErrorLiveData.value = R.string.add_participant_skm_number_not_matches
            return false
        }
        return false
    }

    /**
     * Requires name, surname and phone to be set, or the !! throws. The phone gets a "+7" prefix
     * unless it already starts with it. canSendPush goes to the repository, with false as the last
     * argument.
     */
    fun updateParticipant(canSendPush: Boolean) {
        val mPhone = phone!!
        val updatedPhone = if (!mPhone.startsWith("+7")) "+7$mPhone" else mPhone

        participantsRepository.addManualParticipant(activityId, name!!, surname!!, patronymic, updatedPhone, cardNumber, skmNumber, canSendPush, false)
        updateSuccessLiveData.value = true
    }

    /**
     * Checks surname, then name, then phone, and posts only the first failure. The phone must be
     * exactly 10 characters and must not start with "+", so "1234567890" passes and becomes
     * "+71234567890". If no matching participant is found, addSuccessLiveData is set; otherwise
     * the match is posted on participantLiveData.
     */
    fun addParticipant() {
        val mSurname = this.surname
        if (mSurname.isNullOrEmpty()) {
            surnameErrorLiveData.value = R.string.add_participant_surname_error
            return
        }
        val mName = this.name
        if (mName.isNullOrEmpty()) {
            nameErrorLiveData.value = R.string.add_participant_name_error
            return
        }
        val mPhone = this.phone
        if (mPhone.isNullOrEmpty() || mPhone.startsWith("+") || mPhone.length != 10) {
            phoneErrorLiveData.value = R.string.add_participant_phone_error
            return
        }
        val updatedPhone = if (!mPhone.startsWith("+7")) "+7$mPhone" else mPhone
        val participant = participantsRepository.findParticipantByNameAndPhone(activityId, mName, mSurname, patronymic, updatedPhone)
        if (participant == null) {
            addSuccessLiveData.value = true
        } else {
            participantLiveData.value = participant
        }
    }
}
