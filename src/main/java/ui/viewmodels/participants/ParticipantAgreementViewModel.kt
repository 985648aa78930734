/*
 * Saves a manually entered participant with the given agreement flag through
 * ParticipantsRepository, then signals success on agreementSavedLiveData.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class ParticipantAgreementViewModel(val activityId: Long,
                                    val participantsRepository: ParticipantsRepository) : BaseViewModel() {
    var skmNumber: String? = null
    var cardNumber: String? = null
    var name: String? = null
    var surname: String? = null
    var patronymic: String? = null
    var phone: String? = null

    val surnameErrorLiveData = MutableLiveData<Int>()
    val nameErrorLiveData = MutableLiveData<Int>()
    val phoneErrorLiveData = MutableLiveData<Int>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val participantLiveData = MutableLiveData<ParticipantData>()
    val agreementSavedLiveData = MutableLiveData<Boolean>()

    /**
     * Throws NullPointerException unless name, surname and phone were set first.
     */
    fun saveParticipant(agreement: Boolean) {
        // Adds a "+7" prefix unless the phone already starts with it; for example, "1234567890"
        // becomes "+71234567890". Unlike AddParticipantViewModel.updateParticipant, this passes
        // true as the last repository argument.
        val mPhone = phone!!
        val updatedPhone = if (!mPhone.startsWith("+7")) "+7$mPhone" else mPhone
        participantsRepository.addManualParticipant(activityId, name!!, surname!!, patronymic, updatedPhone, cardNumber, skmNumber, agreement, true)
        agreementSavedLiveData.value = true
    }
}
