/*
 * Forwards the first value it receives to the wrapped observer and then unregisters itself from
 * liveData.
 */
package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverOnce<T>(val liveData: LiveData<T>, val observer: Observer<T>
) : Observer<T> {
    override fun onChanged(t: T) {
        observer.onChanged(t)
        liveData.removeObserver(this)
    }
}
