/*
 * Toggles password visibility when a touch lands on the right-hand compound drawable of an
 * InputView's EditText. It compares the touch x against the field's width minus the drawable's
 * width. The listener never consumes the event.
 */
package app.ui.widgets

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.zalvitia.mosdollet.ui.views.InputView

class PasswordToggleTouchListener(private val inputView: InputView) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Example: in a 400 px wide field with a 48 px icon, an ACTION_DOWN at x 352 or more
        // toggles.
        val right = inputView.editText!!.width
        // Index 2 is the right drawable; !! throws if the field has none.
        val drawable: Drawable? = inputView.editText!!.compoundDrawables[2]
        // A touch within the drawable's width of the field's right edge counts as a hit. Only
        // ACTION_DOWN toggles.
        if (event.x >= right - drawable!!.bounds.width() && event.action == MotionEvent.ACTION_DOWN) {
            inputView.togglePasswordVisibility()
            // Returning false lets the EditText still handle the touch.
            return false
        }
        return false
    }

}
