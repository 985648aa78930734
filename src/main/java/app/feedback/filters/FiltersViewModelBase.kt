/*
 * Base for filter view models that exposes items and noResults as read-only LiveData backed by
 * mutable fields. Assigning listItems both stores the list and publishes it to observers.
 * submitValues forwards to applyValues, which subclasses implement.
 */
package app.feedback.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.FilterValueData
import app.adapters.ListItem
import app.activities.base.BaseViewModel

abstract class FiltersViewModelBase<T> : BaseViewModel() {

    @JvmField
    var loading: Boolean = false
    val mutableItems = MutableLiveData<ArrayList<ListItem<FilterValueData>>>()
    val items: LiveData<ArrayList<ListItem<FilterValueData>>> = mutableItems

    var values: List<T> = emptyList()
    val mutableNoResults = MutableLiveData<Boolean>()
    val noResults: LiveData<Boolean> = mutableNoResults

    var selectedItems: ArrayList<FilterValueData> = arrayListOf()

    /**
     * The setter calls setValue, so assignments must happen on the main thread; the same list
     * instance is shared with observers.
     */
    var listItems: ArrayList<ListItem<FilterValueData>> = arrayListOf()
        set(value) {
            field = value
            mutableItems.value = value
        }

    abstract fun applyValues(values: List<T>);

    fun submitValues(values: List<T>) =
        applyValues(values)
}
