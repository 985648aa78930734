/*
 * Debounces typing in an inflated search field and reports the text to onInputTextChangeListener.
 * When the text is longer than two characters, each change cancels the pending message 100 and
 * posts a new one 200 ms later, so the listener fires only after typing pauses. Shorter text
 * cancels any pending message and reports null at once. MessageCallback handles the delayed
 * message and reads the field's text when the message is delivered. The IME done action hides the
 * soft keyboard.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutContextSearchViewBinding
import app.common.EmptyTextWatcher
import com.zalvitia.mosdollet.R

class ContextSearchView : FrameLayout {
    /**
     * Gets the debounced text, or null when the field holds two characters or fewer; while it is
     * null, changes are dropped.
     */
    var onInputTextChangeListener: ((String?) -> Unit)? = null
    private lateinit var binding: LayoutContextSearchViewBinding
    /**
     * Declared before handler because property initializers run in order and the Handler needs
     * this callback.
     */
    private val messageCallback = MessageCallback(this)
    private val handler: Handler = Handler(messageCallback)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_context_search_view,
                this,
                true
            )
        binding.searchEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing "abc" reaches length 3 and schedules a report; deleting back to
                // "ab" takes the else branch.
                if ((text?.length ?: 0) > 2) {
                    // Removing first restarts the 200 ms delay, so only the last change in a burst
                    // is delivered.
                    handler.removeMessages(100)
                    handler.sendMessageDelayed(handler.obtainMessage(100), 200L)
                } else {
                    // Cancelling here stops an earlier, longer text from arriving after the null
                    // below.
                    handler.removeMessages(100)
                    onInputTextChangeListener?.invoke(null)
                }
            }
        })
        binding.searchEditText.setOnEditorActionListener { view, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                context?.let {
                    val imm = it.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        (view ?: View(it)).windowToken, 0
                    )
                }
                // Consumes only the done action; false lets other actions get their default
                // handling.
                true
            } else {
                false
            }
        }
    }

    private class MessageCallback(private val searchView: ContextSearchView) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 100) {
                // Reads the field at delivery time, so the listener sees the latest text and not
                // the text that caused the posting.
                searchView.onInputTextChangeListener?.invoke(searchView.binding.searchEditText.text?.toString())
                return true
            }
            return false
        }

    }
}
