/*
 * Two-button on/off toggle with a title. Taps on the yes and no buttons go through a small
 * listener class that, only while editable is true, restyles both buttons and then reports the new
 * SwitchState through switchListener. setState restyles without invoking the callback and
 * regardless of editable, so it suits updates made from code. No style is applied during
 * inflation, so the look before the first setState or accepted tap comes from the layout.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutSwitcherViewBinding
import com.zalvitia.mosdollet.R

class SwitcherView : FrameLayout {
    lateinit var binding: LayoutSwitcherViewBinding
        private set

    /**
     * Invoked after the restyle on every accepted tap, even when the tapped state is already
     * shown; setState never invokes it.
     */
    var switchListener: ((SwitchState) -> Unit)? = null
    /**
     * Read on each tap; false blocks both the restyle and the callback. setEditState writes the
     * same field.
     */
    var editable = true

    enum class SwitchState {
        OFF,
        ON;

        /**
         * Maps OFF to false and ON to true, for callers that keep the state as a flag.
         */
        fun toBoolean(): Boolean = when (this) {
            OFF -> false
            ON -> true
        }

        companion object
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initViews(context, attrs, 0)
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initViews(context, attrs, defStyleAttr)
    }

    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_switcher_view, this, true)
        // Reads the title from the SwitcherView styleable; if the attribute is missing, getString
        // returns null and the title is left empty.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SwitcherView, defStyleAttr, defStyleAttr).run {
            val text = this.getString(R.styleable.SwitcherView_title)
            binding.titleTextView.text = text

            // Each listener holds a reference to the owning view and an index that selects which
            // branch of its onClick runs.
            binding.yesButton.setOnClickListener(SwitcherClickListener(0, this@SwitcherView))
            binding.noButton.setOnClickListener(SwitcherClickListener(1, this@SwitcherView))
            recycle()
        }

    }

    // index 0 switches on, index 1 switches off
    private class SwitcherClickListener(val index: Int, val owner: SwitcherView) : OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    // The restyle happens before the callback, so the listener sees the buttons
                    // already in the ON look.
                    if (owner.editable) {
                        owner.applyOnStyle()
                        owner.switchListener?.invoke(SwitchState.ON)
                    }
                }
                1 -> {
                    // Same gate as the ON branch, so a non-editable switch ignores taps on either
                    // button.
                    if (owner.editable) {
                        owner.applyOffStyle()
                        owner.switchListener?.invoke(SwitchState.OFF)
                    }
                }
                else -> throw NullPointerException()
            }
        }

    }

    /**
     * noButton is the left half and yesButton the right half. applyOnStyle is the exact mirror,
     * so keep the two in step.
     */
    fun applyOffStyle() {
        binding.noButton.setBackgroundResource(R.drawable.switcher_left_active)
        binding.yesButton.setBackgroundResource(R.drawable.switcher_right_disable)
        binding.noButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.yesButton.setTextColor(ContextCompat.getColor(context, R.color.switcher_text_color))
    }

    fun applyOnStyle() {
        binding.noButton.setBackgroundResource(R.drawable.switcher_left_disable)
        binding.yesButton.setBackgroundResource(R.drawable.switcher_right_active)
        binding.noButton.setTextColor(ContextCompat.getColor(context, R.color.switcher_text_color))
        binding.yesButton.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setEditState(canBeEdited: Boolean) {
        editable = canBeEdited
    }

    /**
     * Applies the look only. The callback is not called and editable is not checked, so a switch
     * that cannot be edited can still be set from code.
     */
    fun setState(state: SwitchState) {
        when (state) {
            SwitchState.OFF -> applyOffStyle()
            SwitchState.ON -> applyOnStyle()
        }
    }

    fun setText(text: String?) {
        binding.titleTextView.text = text
    }
}
