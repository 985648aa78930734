/*
 * A TextWatcher base with empty before and after callbacks, so subclasses only implement
 * onTextChanged.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
