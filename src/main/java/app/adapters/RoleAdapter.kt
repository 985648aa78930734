/*
 * Adapter for the role chooser: one RoleViewHolder per RoleItemData, with role taps passed to
 * onRoleClick.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.database.models.user.Roles

class RoleAdapter : BaseItemAdapter() {

    var onRoleClick: ((Roles) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RoleViewHolder).apply {
            // The callback is copied on every bind. The holder's listener reads it when tapped, so
            // holders pick up a new callback only once rebound.
            onRoleClick = this@RoleAdapter.onRoleClick
            bindItem(items[position].data as RoleItemData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoleViewHolder(parent)
    }

}
