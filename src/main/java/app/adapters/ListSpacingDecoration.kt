/*
 * Adds the same offsets as ItemSpacingDecoration: full spacing at the sides and outer ends, half
 * spacing on each side of every gap between items.
 */
package app.adapters

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.R

class ListSpacingDecoration(context: Context): RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.size_8dp)

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        outRect.top = if (position == 0) spacing else spacing / 2
        // With no adapter the count is null, the comparison is false, and the bottom gets half
        // spacing.
        outRect.bottom = if (position + 1 == parent.adapter?.itemCount) spacing else spacing / 2
        outRect.left = spacing
        outRect.right = spacing
    }

}
