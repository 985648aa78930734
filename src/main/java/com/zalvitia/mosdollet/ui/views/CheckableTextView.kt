/*
 * Framed view that inflates a checkable text layout and fills its title from the XML title
 * attribute.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutCheckableTextViewBinding
import com.zalvitia.mosdollet.R

class CheckableTextView : FrameLayout {

    private lateinit var binding: LayoutCheckableTextViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindAttributes(context, attrs, defStyleAttr)
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // defStyleAttr is passed both as the default style attribute and as the default style
        // resource; the two-argument constructor passes 0 for both.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckableTextView,
            defStyleAttr,
            defStyleAttr
        )

        // The result is null when the attribute is unset.
        val titleString = array.getString(R.styleable.CheckableTextView_title)
        // The title string is copied out first, because a TypedArray must not be read after it is
        // recycled.
        array.recycle()

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_checkable_text_view, this, true)
        binding.titleTextView.text = titleString
    }
}
