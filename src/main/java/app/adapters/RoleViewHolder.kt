/*
 * Role chooser row: a localised role label and a checked mark taken from RoleItemData. Taps report
 * the row's role to onRoleClick. The holder never changes itemData.checked itself, so the shown
 * selection follows the data only when the adapter rebinds.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutChooseRoleHolderBinding
import com.zalvitia.mosdollet.database.models.user.Roles

class RoleViewHolder(parent: ViewGroup) :
    BaseViewHolder<RoleItemData, LayoutChooseRoleHolderBinding>(R.layout.layout_choose_role_holder, parent) {

    var onRoleClick: ((Roles) -> Unit)? = null

    override fun bindView() {
        binding.stateSelected.apply {
            // The role string is mapped back to a Roles value. Provider, coordinator, scanner and
            // controller get their own labels; any other result, including from a null role, shows
            // an empty label.
            text = when (Roles.getByString(itemData.role?.role)) {
                Roles.PROVIDER -> itemContext.resources.getString(R.string.profile_role_provider)
                Roles.COORDINATOR -> itemContext.resources.getString(R.string.profile_role_coordinator)
                Roles.SCANNER -> itemContext.resources.getString(R.string.profile_role_scanner)
                Roles.CONTROLLER -> itemContext.resources.getString(R.string.profile_role_controller)
                else -> ""
            }
            isChecked = itemData.checked
            // The listener is replaced on every bind. When the role is null, a tap does nothing.
            setOnClickListener {
                itemData.role?.let { onRoleClick?.invoke(it) }
            }
        }

    }

}
