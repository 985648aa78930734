package app.feedback.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.FilterValueData
import app.adapters.ListItem

abstract class FiltersViewModelBase<T> : BaseViewModel() {

    /**
     * Exposed to Java as a plain field, with no getter or setter.
     */
    @JvmField
    protected var loading: Boolean = false
    private val mutableItems = MutableLiveData<ArrayList<ListItem<FilterValueData>>>()
    val items: LiveData<ArrayList<ListItem<FilterValueData>>> = mutableItems

    var values: List<T> = emptyList()
    private val mutableFlag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = mutableFlag

    protected var selectedItems: ArrayList<FilterValueData> = arrayListOf()

    /**
     * Assigning a new list also pushes it to items. Changing the current list in place does not
     * notify observers.
     */
    var listItems: ArrayList<ListItem<FilterValueData>> = arrayListOf()
        set(value) {
            field = value
            mutableItems.value = value
        }

    protected abstract fun applyValues(values: List<T>);

    protected fun submitValues(values: List<T>) =
        applyValues(values)
}
