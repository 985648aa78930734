/*
 * A one-shot observer that acts as its own lifecycle owner. It starts resumed, so LiveData treats
 * it as active when it is registered as owner. After the first value it moves to destroyed, which
 * makes LiveData remove it.
 */
package app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

internal class LifecycleHandlerObserver<T>(private val handler: (T) -> Unit
) : Observer<T>, LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onChanged(value: T) {
        handler(value)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

}
