/*
 * Section row with an id and a name, copied field by field from a FeedbackParamsResponse.Section.
 */
package app.database.feedback

import com.zalvitia.mosdollet.network.responses.FeedbackParamsResponse

data class FeedbackSection(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null
) {
    constructor(section: FeedbackParamsResponse.Section) : this(
        id = section.id,
        name = section.name
    )
}
