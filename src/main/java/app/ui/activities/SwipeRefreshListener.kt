/*
 * Adapts a plain callback to a swipe-to-refresh listener and runs it on each refresh gesture.
 */
package app.ui.activities

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val callback: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {

	override fun onRefresh() = callback.invoke()

}
