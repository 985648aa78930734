/*
 * Describes a JSON reply that Gson maps onto Kotlin data classes: one object holding six lists.
 * Each lesson in the events list points to other entries only by numeric ids (organization,
 * address, group, tcso and participant ids). A reader finds those entries by matching the ids
 * against the sibling lists, since nothing here does that lookup.
 */
package com.zalvitia.mosdollet.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys (organization reads "organizations", events
 * holds Lesson), so renaming a property is safe but changing a SerializedName value breaks the
 * mapping.
 */
data class LessonsResponse(
    @SerializedName("participants") val participants: List<Participant>,
    @SerializedName("addresses") val addresses: List<Address>,
    @SerializedName("groups") val groups: List<Group>,
    @SerializedName("organizations") val organization: List<Organization>,
    @SerializedName("tcsos") val tcsos: List<Tcso>,
    @SerializedName("events") val events: List<Lesson>
) {
    data class Participant(
        @SerializedName("id") val id: Long,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("secondName") val secondName: String,
        @SerializedName("patronymic") val patronymic: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("requiredDocuments") val requireDocuments: Boolean,
        @SerializedName("skmSerial") val skmSerial: String,
        @SerializedName("skmNumber") val skmNumber: String,
        @SerializedName("classRecordStatusId") val classRecordStatusId: Int
    )

    /**
     * Start and end times stay raw strings, unparsed at this layer; participants holds ids of
     * entries in the top-level participants list.
     */
    data class Lesson(
        @SerializedName("id") val id: Long,
        @SerializedName("activityTitle") val activityTitle: String,
        @SerializedName("start_DateTime") val startDateTime: String,
        @SerializedName("end_DateTime") val endDateTime: String,
        @SerializedName("teacher") val teacher: String,
        @SerializedName("tcso") val tcso: Long,
        @SerializedName("organizationId") val organizationId: Long,
        @SerializedName("addressId") val addressId: Long,
        @SerializedName("groupId") val groupId: Long,
        @SerializedName("participants") val participants: List<Long>
    )

    data class Organization(
        @SerializedName("id") val id: Long,
        @SerializedName("organization_short_title") val organizationShortTitle: String
    )

    /**
     * Has the same JSON keys as Organization but is filled from the tcsos list and referenced by
     * Lesson.tcso.
     */
    data class Tcso(
        @SerializedName("id") val id: Long,
        @SerializedName("organization_short_title") val organizationShortTitle: String
    )

    data class Group(
        @SerializedName("id") val id: Long,
        @SerializedName("groupsCode") val groupCode: String
    )

    data class Address(
        @SerializedName("id") val id: Long,
        @SerializedName("address") val address: String,
        @SerializedName("place_title") val placeTitle: String
    )
}
