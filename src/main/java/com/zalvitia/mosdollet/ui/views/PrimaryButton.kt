/*
 * Compound button that inflates a data-bound layout, applies text and text size from XML
 * attributes, and routes taps on the inflated root through its own onClick. The listener a caller
 * supplies fires only while the view is enabled, and the disabled state is also shown by half
 * opacity.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutButtonPrimaryBinding
import com.zalvitia.mosdollet.R

class PrimaryButton : FrameLayout, OnClickListener {
    private var clickListener: OnClickListener? = null
    /**
     * Stores the listener instead of registering it on this FrameLayout; taps reach it only
     * through onClick, which initViews attaches to binding.root.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    override fun onClick(view: View?) {
        if (isEnabled)
            clickListener?.onClick(view)
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Opacity is 1 when enabled and 0.5 when disabled.
        alpha = if (enabled) 1f else 0.5f
    }

    lateinit var binding: LayoutButtonPrimaryBinding
        private set

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initViews(context, attrs, 0)
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initViews(context, attrs, defStyleAttr)
    }

    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // binding must be assigned before the attribute block below reads it; both constructors
        // ensure this by calling initViews.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_button_primary, this, true)
        context.theme.obtainStyledAttributes(attrs, R.styleable.PrimaryButton, defStyleAttr, defStyleAttr).run {
            // Falls back to the text_size_14sp dimension when the attribute is absent; the value
            // is already in pixels, hence COMPLEX_UNIT_PX below.
            val textSize = this.getDimensionPixelSize(R.styleable.PrimaryButton_textSize,
                context.resources.getDimensionPixelSize(R.dimen.text_size_14sp))
            val text = this.getString(R.styleable.PrimaryButton_text)

            // Both values are already read into locals, so the TypedArray can be recycled before
            // they are applied.
            recycle()

            binding.buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            binding.buttonTextView.text = text

        }
        binding.root.setOnClickListener(this)
    }

    fun hideProgress() {
        // Nothing in this class makes the progress bar visible again.
        binding.progressBar.visibility = View.GONE
    }
}
