/*
 * Wraps a TextInputEditText, inflated from layout_input_view, inside a TextInputLayout. It applies
 * the hint and text, background and hint colors read from attributes, and forwards every text
 * change as a String to textChangeListener. In password mode, the text is masked with
 * PasswordTransformationMethod and an end icon is shown. togglePasswordVisibility switches the
 * icon, the masking, the cursor position and passwordVisible together, so the flag always matches
 * what is on screen. The public setters pass their values to editText, which is assigned only in
 * init during construction.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.common.EmptyTextWatcher
import app.ui.widgets.PasswordToggleTouchListener
import com.zalvitia.mosdollet.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Text input configured from R.styleable.InputView attributes; with the password attribute set it
 * starts masked and shows a visibility icon.
 */
class InputView : TextInputLayout {

    /**
     * True only while a password field shows plain text; togglePasswordVisibility reads it to
     * choose the branch.
     */
    private var passwordVisible = false
    var textChangeListener: ((String?) -> Unit)? = null
    private lateinit var editText: TextInputEditText

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Any color missing from XML falls back to colorAccent.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InputView,
            defStyleAttr,
            defStyleAttr
        )
        // Null when the attribute is absent.
        val hint = typedArray.getString(R.styleable.InputView_hint)
        // Defaults to false, so plain inputs skip the password block below.
        val isPassword = typedArray.getBoolean(R.styleable.InputView_password, false)
        val textColor = typedArray.getColor(
            R.styleable.InputView_textColor, ContextCompat.getColor(
                context,
                R.color.colorAccent
            )
        )
        val backColor = typedArray.getColor(
            R.styleable.InputView_backColor, ContextCompat.getColor(
                context,
                R.color.colorAccent
            )
        )
        val hintColor = typedArray.getColor(
            R.styleable.InputView_hintColor, ContextCompat.getColor(
                context,
                R.color.colorAccent
            )
        )
        // Recycled only after every value has been read, because a recycled TypedArray must not be
        // used again.
        typedArray.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_input_view, this, true)
        editText = view.findViewById(R.id.edit_text)
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(backColor))
        editText.setTextColor(textColor)
        editText.setHintTextColor(hintColor)
        this.hint = hint
        // The hint is stored on the layout, but the layout's own hint display is switched off.
        isHintEnabled = false
        if (isPassword) {
            val passwordVisibleDrawable =
                ContextCompat.getDrawable(this.context, R.drawable.ic_password_invisible)
            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                passwordVisibleDrawable,
                null
            )
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            // The touch listener receives this layout, not the inner editText.
            editText.setOnTouchListener(PasswordToggleTouchListener(this))
            passwordVisible = false
        }
        editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change, including text set through setText; the value is null
                // only when the text is null.
                textChangeListener?.invoke(text?.toString())
            }
        })
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    private fun getText(): String? = editText.text?.toString()

    fun setImeOptions(imeOptions: Int) {
        editText.setImeOptions(imeOptions)
    }

    fun setActionListener(actionListener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(actionListener)
    }

    fun setInputType(inputType: Int) {
        editText.setInputType(inputType)
    }

    /**
     * Each branch updates the icon, the transformation, the cursor and the flag together, so
     * repeated calls alternate between the masked and plain states.
     */
    fun togglePasswordVisibility() {
        if (!passwordVisible) {
            val passwordInvisibleDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_password_visible)
            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                passwordInvisibleDrawable,
                null
            )
            editText.transformationMethod = null
            // Puts the cursor after the last character, for example at 4 for "abcd", because the
            // cursor can move when the transformation method is swapped; empty or null text gives
            // 0.
            editText.setSelection(getText()?.length ?: 0)
            passwordVisible = true
        } else {
            val passwordVisibleDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_password_invisible)
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisibleDrawable, null)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.setSelection(getText()?.length ?: 0)
            passwordVisible = false
        }
    }

    fun showError(@StringRes textId: Int) {
        // Shown by the TextInputLayout; nothing in this class clears it.
        error = context.getString(textId)
    }
}
