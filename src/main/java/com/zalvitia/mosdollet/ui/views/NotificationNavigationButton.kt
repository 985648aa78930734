/*
 * Adds a count badge to the inherited navigation button. It puts a BadgeDrawable into the
 * ic_notification_count layer of the image's LayerDrawable. The image drawable, from attributes or
 * setImageResource, must be a LayerDrawable with that layer id, or the cast fails.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import app.ui.widgets.BadgeDrawable
import com.zalvitia.mosdollet.R

/**
 * Кнопка в навигации, которая отображает кол-во уведомлений.
 */
@Suppress("unused")
class NotificationNavigationButton : NavigationButtonView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setNotificationCount(count: Int) {
        val imageView = binding.image
        val layerDrawable = imageView.drawable as LayerDrawable
        var badgeDrawable =
            layerDrawable.findDrawableByLayerId(R.id.ic_notification_count) as? BadgeDrawable
        // Creates a badge sized text_size_18sp only when the layer does not already hold a
        // BadgeDrawable; later calls reuse the existing one.
        if (badgeDrawable == null) {
            badgeDrawable = BadgeDrawable(context, context.resources.getDimension(R.dimen.text_size_18sp))
        }
        // The count is shown as its decimal string, for example 12 becomes "12", without any cap.
        badgeDrawable.setCount(count.toString())
        // Mutated before the layer is replaced so the change does not spread to other drawables
        // loaded from the same resource.
        layerDrawable.mutate()
        layerDrawable.setDrawableByLayerId(
            R.id.ic_notification_count,
            badgeDrawable
        )
    }
}
