/*
 * One row of the role chooser: the role, which may be null, and whether it is shown as checked.
 */
package app.adapters

import com.zalvitia.mosdollet.database.models.user.Roles

data class RoleItemData(
    val role: Roles?,
    var checked: Boolean
) : BaseListData()
