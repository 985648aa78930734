/*
 * Groups UI helpers: moving through the navigation graph with NavigationData, setting up toolbars,
 * hiding the keyboard, and small extensions for EditText, LiveData and ViewModel. navigate reads
 * the fields of NavigationData to choose between navigating forward, with the object as the
 * destination's argument, and popping the back stack.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DimenRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.zalvitia.mosdollet.R

object NavigationUtils {
    
    /**
     * Null data does nothing; when both ids are set, nextNavigation wins over previousNavigation.
     */
    fun navigate(fragment: Fragment, navigationData: NavigationData?) {

        fun navigateTo(data: NavigationData) = NavHostFragment.findNavController(fragment).navigate(
                data.nextNavigation!!, Bundle().apply {
            putSerializable(NavigationData.EXTRA_KEY,
                    data)
        })

        // With inclusive set to false the stack pops down to destId, and destId stays on top.
        fun popBack(destId: Int) = NavHostFragment.findNavController(fragment).popBackStack(destId, false)

        navigationData?.apply {
            if (nextNavigation != null)
                navigateTo(this)
            else
                previousNavigation?.let { popBack(it) }
        }
    }

    fun setBackArrow(toolbar: Toolbar, onBackClick: (() -> Unit)?) {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back)
        // A null callback still shows the arrow, but a tap then does nothing.
        toolbar.setNavigationOnClickListener { onBackClick?.invoke() }
    }

    fun setTitle(toolbar: Toolbar, title: Int, color: Int) = toolbar.run {
        setTitle(title)
        // color is a color resource id that ContextCompat resolves, not a color value.
        setTitleTextColor(ContextCompat.getColor(context, color))
    }

    fun hideKeyboard(activity: Activity?) {
        // Without a focused view there is no window token to pass, so the method returns early.
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Shows the search icon at the start when the text is null or empty, and clears all compound
 * drawables once text is present.
 */
fun EditText.setSearchIcon(text: CharSequence?) {
    val searchIcon = R.drawable.ic_search
    if (text == null || text.isEmpty())
        this.setCompoundDrawablesWithIntrinsicBounds(searchIcon, 0, 0, 0)
    else
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun Fragment.navigate(navigationData: NavigationData?) = NavigationUtils.navigate(this, navigationData)

fun Fragment.navController() = NavHostFragment.findNavController(this)

fun Toolbar.setBackArrow(onBackClick: (() -> Unit)?) = NavigationUtils.setBackArrow(this, onBackClick)

fun Toolbar.setTitle(title: Int, color: Int) = NavigationUtils.setTitle(this, title, color)

fun Context.dimenPx(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

fun <T> MutableLiveData<T>.refresh() {
    // Reassigning the same value makes LiveData dispatch it again to active observers; setValue
    // must run on the main thread.
    value = value
}

/**
 * Without a distinct JVM name this function and the refresh extension would compile to the same
 * static signature.
 */
@JvmName("refreshLiveData")
fun <T> refresh(liveData: MutableLiveData<T>) = liveData.refresh()

fun ViewModel.getScope() = viewModelScope
