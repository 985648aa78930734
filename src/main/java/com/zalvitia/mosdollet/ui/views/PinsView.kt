/*
 * Shows PIN entry progress as four dot views inflated from layout_pin_dots. setActiveCount marks
 * the first count dots as selected and leaves how the selected state looks to that layout. Both
 * constructors inflate the layout, so the lazy lookups find the dots.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalvitia.mosdollet.R

/**
 * Отображение введённого PIN-кода.
 */
class PinsView : LinearLayout {

    /**
     * Lazy, so the lookup runs on first use, after the constructor has inflated the dots.
     */
    private val pin1 by lazy { findViewById<View>(R.id.pin_1) }
    private val pin2 by lazy { findViewById<View>(R.id.pin_2) }
    private val pin3 by lazy { findViewById<View>(R.id.pin_3) }
    private val pin4 by lazy { findViewById<View>(R.id.pin_4) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_pin_dots, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_pin_dots, this, true)
    }

    /**
     * Clears every dot first so that a lower count deselects dots left over from a higher one.
     */
    fun setActiveCount(count: Int) {
        pin1.isSelected = false
        pin2.isSelected = false
        pin3.isSelected = false
        pin4.isSelected = false
        // Example: 3 selects dots one to three and leaves four cleared; 0, negative values or
        // values above 4 leave all dots cleared.
        when (count) {
            1 -> pin1.isSelected = true
            2 -> {
                pin1.isSelected = true
                pin2.isSelected = true
            }
            3 -> {
                pin1.isSelected = true
                pin2.isSelected = true
                pin3.isSelected = true
            }
            4 -> {
                pin1.isSelected = true
                pin2.isSelected = true
                pin3.isSelected = true
                pin4.isSelected = true
            }
        }
    }
}
