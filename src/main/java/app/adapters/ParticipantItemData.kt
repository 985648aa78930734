package app.adapters

import com.zalvitia.mosdollet.database.models.participants.ParticipantData

/**
 * Row payload wrapping one ParticipantData for the participant holders.
 */
class ParticipantItemData(
    val participantData: ParticipantData
) : BaseListData()
