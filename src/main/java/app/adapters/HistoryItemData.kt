/*
 * Wraps an Activity so HistoryAdapter can hold it in a ListItem.
 */
package app.adapters

import com.zalvitia.mosdollet.database.models.activities.Activity

class HistoryItemData(
    val activity: Activity
) : BaseListData()
