/*
 * Wraps one Activity as list data so ActivityAdapter can bind it to a row.
 */
package app.adapters

import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivityItemData(
    val activity: Activity
) : BaseListData() {
}
