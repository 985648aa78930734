/*
 * Gives list items equal side margins and splits the vertical gap between neighbours. Half the
 * spacing goes on each side of a gap; the first and last items get the full spacing at the outer
 * edge.
 */
package app.adapters

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.R

class ItemSpacingDecoration(context: Context): RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.size_8dp)

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // Example with spacing 16px: the first item gets top 16 and the others get top 8, so two
        // neighbours (8 + 8) are 16 apart, the same as the outer edges. Integer halving rounds
        // down, so 15px gives gaps of 14.
        if (position == 0) {
            outRect.top = spacing
        } else {
            outRect.top = spacing / 2
        }
        val adapter = parent.adapter
        // Without an adapter, no item counts as last, so it gets half spacing at the bottom.
        if (adapter != null && position + 1 == adapter.itemCount) {
            outRect.bottom = spacing
        } else {
            outRect.bottom = spacing / 2
        }
        outRect.left = spacing
        outRect.right = spacing
    }

}
