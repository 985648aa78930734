package app.adapters

/**
 * Covariant in T, so a ListItem<FilterValueData> counts as ListItem<BaseListData>.
 */
data class ListItem<out T: BaseListData>(
    val data: T,
    val viewHolderType: Int
)
