/*
 * Custom bottom bar that inflates its own four-button layout and turns button clicks into calls on
 * a NavigationClickListener set by the host. The host can also highlight a tab and pass a
 * notification count on to the notification button.
 */
package com.zalvitia.mosdollet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutBottomNavigationViewBinding

class BottomNavigationView : FrameLayout {

    interface NavigationClickListener {
        fun onSettingsClick()
        fun onActivitiesClick()
        fun onHistoryClick()
        fun onNotificationsClick()
    }

    lateinit var binding: LayoutBottomNavigationViewBinding
    /**
     * While this is null, every button click is ignored.
     */
    var navigationClickListener: NavigationClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupBindings()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        setupBindings()
    }

    /**
     * Inflating with attachToRoot true adds the layout as this FrameLayout's child. Both
     * constructors call this, so binding is set before any public method runs.
     */
    private fun setupBindings() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_bottom_navigation_view, this, true)
        binding.activitiesButton.setClickListener {
            navigationClickListener?.onActivitiesClick()
        }
        binding.historyButton.setClickListener {
            navigationClickListener?.onHistoryClick()
        }
        binding.notificationButton.setClickListener {
            navigationClickListener?.onNotificationsClick()
        }
        // The profile button reports onSettingsClick, since the interface has no profile callback.
        binding.profileButton.setClickListener {
            navigationClickListener?.onSettingsClick()
        }
    }

    /**
     * Only sets the active icon and colour; neither select method resets the other tab.
     */
    fun selectActivitiesTab() {
        binding.activitiesButton.setImageResource(R.drawable.ic_activities_active)
        binding.activitiesButton.setTextColor(R.color.colorPrimary)
    }

    fun selectHistoryTab() {
        binding.historyButton.setImageResource(R.drawable.ic_history_active)
        binding.historyButton.setTextColor(R.color.colorPrimary)
    }

    fun setNotificationCount(count: Int) {
        binding.notificationButton.setNotificationCount(count)
    }
}
