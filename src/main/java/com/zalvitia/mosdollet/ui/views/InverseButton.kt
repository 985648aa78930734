/*
 * Button-like view that inflates layout_button_inverse with data binding and sets its label text
 * and pixel text size from attributes, with text_size_14sp as the default size. A progress bar
 * inside it can be shown or hidden on demand. Clicks must be attached through setClickListener,
 * which targets the binding root, because the inherited setOnClickListener throws.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutButtonInverseBinding
import com.zalvitia.mosdollet.R

@Suppress("unused")
class InverseButton : FrameLayout {

    private lateinit var binding: LayoutButtonInverseBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun setClickListener(listener: View.OnClickListener) {
        // The listener goes on the inflated layout's root, so taps on the label or the progress
        // bar reach it.
        binding.root.setOnClickListener(listener)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        throw UnsupportedOperationException("Operation not supported. Use setClickListener() instead")
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflated before the attributes are read so that buttonTextView exists when they are
        // applied.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_button_inverse, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.InverseButton, defStyleAttr, defStyleAttr)
        // Already in pixels, and used only when the textSize attribute is absent.
        val defTextSize = context.resources.getDimensionPixelSize(R.dimen.text_size_14sp)
        val textSize = typedArray.getDimensionPixelSize(R.styleable.InverseButton_textSize, defTextSize)
        val text = typedArray.getString(R.styleable.InverseButton_text)
        typedArray.recycle()
        // Uses pixel units because getDimensionPixelSize has already converted sp to px; passing
        // the value in the default sp unit would scale it twice.
        binding.buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        binding.buttonTextView.text = text
    }
}
