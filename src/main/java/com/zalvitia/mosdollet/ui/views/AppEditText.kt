/*
 * Text input field that opts itself and its children out of autofill on API 26 and later. It
 * returns its hint by reading TextView's private mHint field through reflection.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

open class AppEditText : TextInputEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun getMeizuHintHack(): CharSequence? {
        // The lookup uses TextView, where mHint is declared, because getDeclaredField does not
        // search superclasses.
        val editor = TextView::class.java
        val mHintField = editor.getDeclaredField("mHint")
        mHintField.isAccessible = true
        return mHintField.get(this) as? CharSequence
    }

    override fun getHint(): CharSequence? {
        // Any exception from the reflective read, not only the two declared ones, falls back to
        // the normal hint.
        return try {
            getMeizuHintHack()
        } catch (e: Exception) {
            super.getHint()
        }
    }
}
