/*
 * One filter option; FilterAdapter reads and clears the mutable selected flag.
 */
package app.adapters

class FilterValueData(
    val id: Long,
    val name: String,
    var selected: Boolean,
) : BaseListData()
