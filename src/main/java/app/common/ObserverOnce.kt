package app.common

import androidx.lifecycle.LiveData
import g.o.t

class ObserverOnce<T>(val liveData: LiveData<T>, val observer: t<T>
) : t<T> {
    override fun a(t: T) {
        observer.a(t)
        liveData.k(this)
    }
}
