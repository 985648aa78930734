/*
 * Fixed twelve-key pin pad that sends digit, exit and backspace taps to three callbacks. The keys
 * are built once at construction, each tagged with a view type. Creation picks the holder from
 * that type, and binding hands each holder its callback.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PinPadAdapter : BaseItemAdapter() {

    var onNumberClick: ((Int) -> Unit)? = null

    var onExitClick: (() -> Unit)? = null

    var onBackspaceClick: (() -> Unit)? = null

    /**
     * Order of keys: 1 to 9, exit, 0, backspace. Read three per row, this gives the usual phone
     * keypad with exit and backspace beside 0. Exit and backspace use plain BaseListData because
     * they carry nothing.
     */
    init {
        // view types: 0 - digit, 1 - exit, 2 - backspace
        items = listOf(
            ListItem(PinNumberData(1), 0),
            ListItem(PinNumberData(2), 0),
            ListItem(PinNumberData(3), 0),
            ListItem(PinNumberData(4), 0),
            ListItem(PinNumberData(5), 0),
            ListItem(PinNumberData(6), 0),
            ListItem(PinNumberData(7), 0),
            ListItem(PinNumberData(8), 0),
            ListItem(PinNumberData(9), 0),
            ListItem(BaseListData(), 1),
            ListItem(PinNumberData(0), 0),
            ListItem(BaseListData(), 2)
        )
    }

    /**
     * Callbacks are copied at bind time. Set them before the adapter is attached; later changes
     * reach only holders that are rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PinNumberViewHolder) {
            holder.onNumberClick = onNumberClick
            holder.bindItem(items[position].data as PinNumberData)
        } else if (holder is ExitViewHolder) {
            holder.onExitClick = onExitClick
        } else if (holder is BackspaceViewHolder) {
            holder.onBackspaceClick = onBackspaceClick
        }
    }

    /**
     * View types here follow the key list above: 0 digit, 1 exit, 2 backspace.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PinNumberViewHolder(parent)
            1 -> ExitViewHolder(parent)
            2 -> BackspaceViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }
    }

}
