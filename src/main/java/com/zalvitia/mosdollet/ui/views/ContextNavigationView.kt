/*
 * Row view that inflates its layout and configures it from XML attributes: title, an optional
 * tinted icon, a counter, a divider and the text colour. All attributes are read and the
 * TypedArray is recycled before inflation, then the private setters apply them to the binding.
 * After construction, only the counter value and the text colour can be changed through public
 * methods.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutContextNavigationViewBinding
import com.zalvitia.mosdollet.R

class ContextNavigationView : FrameLayout {

    private lateinit var binding: LayoutContextNavigationViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindAttributes(context, attrs, defStyleAttr)
    }

    private fun setCounterVisibility(hasCounter: Boolean) {
        binding.countTextView.visibility = if (hasCounter) View.VISIBLE else View.GONE
    }

    private fun setDividerVisibility(hasDivider: Boolean) {
        binding.divider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }

    private fun setIcon(iconResource: Int) {
        binding.contextImageView.setImageResource(iconResource)
        // SRC_ATOP replaces the colour of every drawn pixel with colorPrimary while keeping its
        // alpha, so the icon always appears in that colour.
        binding.contextImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP)
    }

    private fun setIconVisibility(hasIcon: Boolean) {
        binding.contextImageView.visibility = if (hasIcon) View.VISIBLE else View.GONE
        // The guideline sits at 10% of the width when there is an icon and at 0% when there is
        // none.
        binding.guideline.setGuidelinePercent(if (hasIcon) 0.1f else 0.0f)
    }

    private fun setTitle(title: String?) {
        binding.titleTextView.text = title
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ContextNavigationView,
            defStyleAttr,
            defStyleAttr
        )
        // Defaults are: no icon, no counter, divider shown, text_color_primary.
        val title = array.getString(R.styleable.ContextNavigationView_contextTitle)
        // -1 marks a missing icon. setIcon runs only when hasIcon is true and the id is positive,
        // so hasIcon without contextIcon leaves the image view visible with no image set.
        val iconResource = array.getResourceId(R.styleable.ContextNavigationView_contextIcon, -1)
        val hasIcon = array.getBoolean(R.styleable.ContextNavigationView_hasIcon, false)
        val hasCounter = array.getBoolean(R.styleable.ContextNavigationView_hasCounter, false)
        val hasDivider = array.getBoolean(R.styleable.ContextNavigationView_hasDivider, true)
        val textColor = array.getColor(R.styleable.ContextNavigationView_textColor, ContextCompat.getColor(context, R.color.text_color_primary))
        array.recycle()

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_context_navigation_view, this, true)
        setIconVisibility(hasIcon)
        if (hasIcon && iconResource > 0) {
            setIcon(iconResource)
        }
        setTitle(title)
        setCounterVisibility(hasCounter)
        setDividerVisibility(hasDivider)
        setTextColor(textColor)
    }

    fun setCounterValue(value: Int) {
        // Zero hides the counter even when hasCounter was true, and any other value, including a
        // negative one, shows it even when hasCounter was false.
        if (value == 0) {
            binding.countTextView.visibility = View.GONE
        } else {
            binding.countTextView.visibility = View.VISIBLE
            binding.countTextView.text = value.toString()
        }
    }

    fun setTextColor(textColor: Int) {
        // The counter always takes the same colour as the title.
        binding.titleTextView.setTextColor(textColor)
        binding.countTextView.setTextColor(textColor)
    }
}
