/*
 * Gson reads a JSON body into lists of questions and sections, each item having a Long id and
 * name.
 */
package com.zalvitia.mosdollet.network.responses

import com.google.gson.annotations.SerializedName

data class FeedbackParamsResponse(
    @SerializedName("questions") val questions: List<Question>,
    @SerializedName("sections") val sections: List<Section>
) {

    /**
     * A question also carries a separate Long sectionId.
     */
    data class Question (
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("sectionId") val sectionId: Long
    )

    data class Section (
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
    )
}
