package app.common

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalvitia.mosdollet.R
import f.a.a.a.g.h_2
import g.y.a.x

object NavigationUtils {
    
    fun navigate(fragment: Fragment, navigationData: NavigationData?) {

        fun navigateTo(data: NavigationData) = h_2.C(fragment).d(
                data.nextNavigation!!, Bundle().apply {
            putSerializable(NavigationData.EXTRA_KEY,
                    data)
        })

        fun popBack(destId: Int) = h_2.C(fragment).g(destId, false)

        navigationData?.apply {
            if (nextNavigation != null && targetNavigation != null)
                navigateTo(this)
            else
                previousNavigation?.let { popBack(it) }
        }
    }

    fun setBackArrow(toolbar: Toolbar, onBackClick: (() -> Unit)?) {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back)
        toolbar.setNavigationOnClickListener { onBackClick?.invoke() }
    }

    fun setTitle(toolbar: Toolbar, title: Int, color: Int) = toolbar.run {
        setTitle(title)
        setTitleTextColor(x(context, color))
    }

    fun EditText.setSearchIcon(text: CharSequence?) {
        val searchIcon = R.drawable.ic_search
        if (text == null || text.isEmpty())
            this.setCompoundDrawablesWithIntrinsicBounds(searchIcon, 0, 0, 0)
        else
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
