/*
 * Wraps a lambda as a LiveData observer and passes each emitted value to it.
 */
package app.ui.login

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

	override fun onChanged(value: T) = callback.invoke(value)

}
