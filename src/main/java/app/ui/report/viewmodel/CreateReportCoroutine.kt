/*
 * Builds the report request for activityId and hands it to the LiveData the caller passes.
 * Attendance entries come from the DAO's group lookup, and participants registered during the
 * event come from participantsRepository; each is paired with its stored feedback. The user role
 * and the activity's feedback params fill the rest. All reads happen before the single write to
 * resultLiveData, so observers only ever see a finished object.
 */
package app.ui.report.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalvitia.mosdollet.network.requests.SendLessonRequestData

 suspend fun ReportViewModel.createReport(resultLiveData: MutableLiveData<SendLessonRequestData>) {
    // The request starts from its defaults, and fields are overwritten only where data is found.
    val data = SendLessonRequestData()
    // The group's participants become attendance entries, each paired with its saved feedback for this
    // activity.
    val participants = participantsRepository.dataBase.participantsDao().getParticipantsByGroup(activityId).map {
        SendLessonRequestData.Participants.Attendance(
            it,
            participantsRepository.dataBase.participantsDao().getParticipantFeedback(activityId, it.participantId)
        )
    }
    // Participants registered during the event are sent in a separate list, with feedback looked
    // up the same way.
    val registerDuringClass = participantsRepository.getActivityParticipants(activityId).map {
        SendLessonRequestData.Participants.RegisterDuringEvent(
            it,
            participantsRepository.dataBase.participantsDao().getParticipantFeedback(activityId, it.participantId)
        )
    }

    val userRole = userRepository.getUserRole()

    data.participants = SendLessonRequestData.Participants(participants, registerDuringClass)
    // A null role record leaves userRole null instead of failing.
    data.userRole = userRole?.role

    val activityFeedbackParam = activityFeedbackRepository.getFeedbackParam(activityId)
    // Without feedback params, classReview keeps whatever SendLessonRequestData set by default.
    activityFeedbackParam?.let {
        // A null answers list gives an empty review list; an answer with a null questionId throws
        // NullPointerException.
        data.classReview = SendLessonRequestData.ClassReview(
            it.answers?.map { ans ->
                SendLessonRequestData.ClassReview.Params(
                    ans.questionId!!,
                    ans.selected
                )
            } ?: ArrayList(),
            it.name
        )
    }
    // Assigning value directly is only allowed on the main thread, so this must resume there.
    resultLiveData.value = data
}
