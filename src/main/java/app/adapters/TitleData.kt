package app.adapters

/**
 * Summary row payload; ratio is shown verbatim as text.
 */
class TitleData(
    // string resource id
    val count: Int,
    val ratio: String,
) : BaseListData()
