/*
 * Base holder that inflates a data-binding layout and remembers the data last bound. Adapters call
 * bindItem, which stores the item and then calls the subclass's bindView. bindView and click
 * listeners can therefore read itemData.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : BaseListData, B : ViewDataBinding> private constructor(
    val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout is inflated against the parent so it gets matching layout params. It is not
     * attached (false), because RecyclerView adds the view itself.
     */
    constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) : this(
        DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutRes, parent, false)
    )

    val itemContext: Context
        get() = itemView.context

    /**
     * Reading this before the first bindItem throws, since it is lateinit.
     */
    lateinit var itemData: T

    /**
     * itemData must be assigned before bindView runs, because every subclass's bindView reads it.
     */
    fun bindItem(item: T) {
        itemData = item
        bindView()
    }

    abstract fun bindView()

}
