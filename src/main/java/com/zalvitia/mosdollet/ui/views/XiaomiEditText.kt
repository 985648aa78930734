/*
 * EditText variant that chooses its theme wrapper and its default style argument from
 * Build.MANUFACTURER, lowercased with the default locale, and passes both choices on to
 * AppEditText.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.zalvitia.mosdollet.R
import java.util.Locale

class XiaomiEditText : AppEditText {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(
        ContextThemeWrapper(
            context,
            if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi")
                R.attr.editTextStyle
            else
                R.style.AppEditTextStyle
        ),
        attrs,
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi") {
            // Uses the same check as the theme choice above, so the wrapper and this argument
            // always come from the same branch.
            R.attr.editTextStyle
        } else R.style.AppEditTextStyle
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(
            context,
            if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi")
                R.attr.editTextStyle
            else
                R.style.AppEditTextStyle
        ),
        attrs,
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi") {
            // The caller's defStyleAttr is used only when the manufacturer matches; otherwise it
            // is replaced by AppEditTextStyle.
            defStyleAttr
        } else R.style.AppEditTextStyle
    )

    companion object
}
