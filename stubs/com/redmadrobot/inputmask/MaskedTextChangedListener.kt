// Stand-in for com.redmadrobot:input-mask-android's MaskedTextChangedListener (not served here): formats a field by a mask and extracts the typed characters.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * [format]: characters in brackets are slots (0 and 9 a digit, A and a a letter, others a letter or
 * digit; 9 and a optional), the rest are fixed. "+7 ([000])[000]-[00]-[00]" turns "9161234567"
 * into "+7 (916)123-45-67" and extracts "9161234567".
 */
open class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private class Token(val char: Char, val slot: Boolean)

    private class Result(val formatted: String, val extracted: String, val filled: Boolean)

    /**
     * Braces are not parsed here and become fixed characters, whereas the library treats a {}
     * block as fixed text that also goes into the extracted value.
     */
    private val tokens = ArrayList<Token>().apply {
        var slot = false
        for (c in format) when (c) {
            '[' -> slot = true
            ']' -> slot = false
            else -> add(Token(c, slot))
        }
    }

    private var editing = false

    /**
     * Any other bracketed character takes a letter or digit here, whereas the library reads _ as a
     * mandatory and - as an optional letter-or-digit slot.
     */
    private fun Token.accepts(c: Char) = when (char) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    /** Fixed characters are written while input remains, or up to the first slot with [autocomplete]. */
    private fun apply(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var t = 0
        while (t < tokens.size) {
            val token = tokens[t]
            if (i >= text.length && (token.slot || !autocomplete)) break
            if (token.slot) {
                while (i < text.length && !token.accepts(text[i])) i++
                if (i >= text.length) break
                formatted.append(text[i])
                extracted.append(text[i++])
            } else {
                formatted.append(token.char)
                if (i < text.length && text[i] == token.char) i++
            }
            t++
        }
        val filled = tokens.drop(t).none { it.slot && it.char != '9' && it.char != 'a' }
        return Result(formatted.toString(), extracted.toString(), filled)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val result = apply(s.toString(), false)
        if (result.formatted != s.toString()) {
            editing = true
            s.replace(0, s.length, result.formatted)
            editing = false
            field.setSelection(field.text?.length ?: 0)
        }
        valueListener?.onTextChanged(result.filled, result.extracted, result.formatted)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isNullOrEmpty()) {
            field.setText(apply("", true).formatted)
            field.setSelection(field.text?.length ?: 0)
        }
    }
}
