/*
 * Common base class that the app's view models extend.
 */
package app.activities.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
