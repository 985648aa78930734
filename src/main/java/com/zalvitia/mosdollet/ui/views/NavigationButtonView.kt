/*
 * Navigation-menu button that inflates layout_navigation_button with data binding and fills its
 * image and label from attributes. The image and text color can be changed later. The class is
 * open, and binding is public, so subclasses such as NotificationNavigationButton can work with
 * binding.image directly. Click listeners are attached to containerLayout through
 * setClickListener; the inherited setOnClickListener throws instead of registering a listener.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutNavigationButtonBinding
import com.zalvitia.mosdollet.R

/**
 * View для кнопки в меню навигации.
 *
 * @see app.ui.binding.LayoutNavigationButtonBinding layout_navigation_button - используемый для отображения layout.
 */
@Suppress("unused")
open class NavigationButtonView : FrameLayout {

    /**
     * Assigned in init during construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutNavigationButtonBinding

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

    fun setImageResource(@DrawableRes drawableRes: Int) {
        binding.image.setImageResource(drawableRes)
    }

    /**
     * Takes a color resource id, not a resolved color int; the id is resolved against the current
     * context's theme.
     */
    fun setTextColor(@ColorRes colorRes: Int) {
        binding.text.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setClickListener(listener: View.OnClickListener) {
        // Clicks are taken by the inner container, not by this FrameLayout.
        binding.containerLayout.setOnClickListener(listener)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        throw UnsupportedOperationException("Use setClickListener() instead")
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_navigation_button,
            this,
            true
        )
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NavigationButtonView, defStyleAttr, defStyleAttr
        )
        // Absent attributes give null, which leaves the image and text empty.
        val image = typedArray.getDrawable(R.styleable.NavigationButtonView_drawable)
        val text = typedArray.getString(R.styleable.NavigationButtonView_text)
        typedArray.recycle()
        // Setting the image here replaces any drawable applied earlier, so later setImageResource
        // calls are the only way to change it.
        binding.image.setImageDrawable(image)
        binding.text.text = text
    }
}
