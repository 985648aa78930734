package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.AddressEntity

interface DaoMarker {
    fun insert(entities: List<AddressEntity>)
}
