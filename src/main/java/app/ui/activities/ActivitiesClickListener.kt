/*
 * Forwards every click on the attached view to the fragment's requestLessons, whichever view was
 * clicked.
 */
package app.ui.activities

import android.view.View
import com.zalvitia.mosdollet.ui.fragments.activities.ActivitiesListFragment

class ActivitiesClickListener(private val fragment: ActivitiesListFragment) : View.OnClickListener {

	override fun onClick(view: View) = fragment.requestLessons()

}
