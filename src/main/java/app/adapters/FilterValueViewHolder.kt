/*
 * A checkbox row for one filter value that reports the value's id and new checked state through
 * onCheckChanged, whether the row or the checkbox is tapped.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutFilterValueViewHolderBinding

class FilterValueViewHolder(parent: ViewGroup) :
    BaseViewHolder<FilterValueData, LayoutFilterValueViewHolderBinding>(R.layout.layout_filter_value_view_holder, parent) {

    var onCheckChanged: ((Long, Boolean) -> Unit)? = null

    init {
        binding.apply {
            root.setOnClickListener {
                // The row tap flips the box itself; a checkbox tap toggles before its own listener
                // runs, so both paths report the new state.
                checkbox.isChecked = !checkbox.isChecked
                onCheckChanged?.invoke(itemData.id, binding.checkbox.isChecked)
            }

            checkbox.setOnClickListener {
                onCheckChanged?.invoke(itemData.id, binding.checkbox.isChecked)
            }

        }
    }

    override fun bindView() {
        binding.apply {
            checkbox.isChecked = itemData.selected
            nameTextView.text = itemData.name
        }
    }


}
