/*
 * Defines, through Gson SerializedName keys, a JSON request body with three parts: participant
 * attendance, a class review, and a user role. The review holds a list of id/boolean parameters
 * and an optional comment. Local ParticipantData and ParticipantFeedBack records are turned into
 * one of two entry types. Attendance entries point to known participants by id alone, while
 * RegisterDuringEvent entries carry full contact details. Both attach the same GroupFeedback shape
 * whenever a feedback record is passed in.
 */
package com.zalvitia.mosdollet.network.requests

import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack
import com.google.gson.annotations.SerializedName

/**
 * The three top-level fields are mutable and start null, so callers fill in each section after
 * construction.
 */
class SendLessonRequestData {
    @SerializedName("participants")
    var participants: Participants? = null

    @SerializedName("class_review")
    var classReview: ClassReview? = null

    @SerializedName("userRole")
    var userRole: String? = null

    /**
     * Each Params pairs a review item id with a yes/no answer, for example id 3 with value true.
     */
    class ClassReview(
        @SerializedName("params") val params: List<Params>,
        @SerializedName("comment") val comment: String?
    ) {
        class Params(
            @SerializedName("id") val id: Long,
            @SerializedName("value") val value: Boolean
        )
    }

    class Participants(
        @SerializedName("attendance_sheet")
        var attendanceSheet: List<Attendance>,
        @SerializedName("registeredDuringEvent")
        var registeredDuringEvent: List<RegisterDuringEvent>
    ) {
        /**
         * Only the participant id identifies the person here; no name or contact data is sent.
         */
        data class Attendance(
            @SerializedName("id") val id: Long,
            @SerializedName("visited") val visited: Boolean,
            @SerializedName("bySKM") val bySkm: Boolean? = false,
            @SerializedName("group_feedback") val groupFeedback: GroupFeedback?
        ) {
            /**
             * Throws NullPointerException when participant or its id is null. A null bySkm becomes
             * false. With feedback present, assessmentInventory and userComment must both be
             * non-null, or the !! throws.
             */
            constructor(participantData: ParticipantData, participantFeedBack: ParticipantFeedBack?) : this(
                participantData.participant?.id!!,
                participantData.visited,
                participantData.bySkm ?: false,
                if (participantFeedBack != null) GroupFeedback(
                    participantFeedBack.assessmentInventory!!,
                    participantFeedBack.userComment!!
                ) else null
            )
        }

        data class RegisterDuringEvent(
            @SerializedName("firstName") val firstName: String,
            @SerializedName("secondName") val secondName: String,
            @SerializedName("patronymic") val patronymic: String?,
            @SerializedName("phone") val phone: String,
            @SerializedName("skmSerial") val skmSerial: String?,
            @SerializedName("skmNumber") val skmNumber: String?,
            @SerializedName("visited") val visited: Boolean,
            @SerializedName("bySKM") val bySkm: Boolean?,
            @SerializedName("group_feedback") val groupFeedback: GroupFeedback?,
            @SerializedName("agreement") val agreement: Boolean?
        ) {
            /**
             * FirstName, secondName and phone are required through !!, while the optional fields
             * pass through as-is. Unlike Attendance, a null bySkm stays null here.
             */
            constructor(participantData: ParticipantData, participantFeedBack: ParticipantFeedBack?) : this(
                participantData.participant?.firstName!!,
                participantData.participant?.secondName!!,
                participantData.participant?.patronymic,
                participantData.participant?.phone!!,
                participantData.participant?.skmSerial,
                participantData.participant?.skmNumber,
                participantData.visited,
                participantData.bySkm,
                if (participantFeedBack != null) GroupFeedback(
                    participantFeedBack.assessmentInventory!!,
                    participantFeedBack.userComment!!
                ) else null,
                participantData.participant?.agreement
            )
        }

        /**
         * Both entry types share this shape, and each built instance always has a non-null
         * comment.
         */
        class GroupFeedback(
            @SerializedName("assessment_inventory") val assessmentInventory: Int,
            @SerializedName("user_comment") val userComment: String
        )
    }
}
