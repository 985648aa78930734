package app.common

import g.o.h_2
import g.o.m_2
import g.o.n_2
import g.o.t

internal class LifecycleHandlerObserver<T>(private val handler: (T) -> Unit
) : t<T>, m_2 {

    private val lifecycleRegistry = n_2(this)

    init {
        lifecycleRegistry.f(h_2.a.ON_RESUME)
    }

    override fun a(value: T) {
        handler(value)
        lifecycleRegistry.f(h_2.a.ON_DESTROY)
    }

    override fun getLifecycle(): h_2 = lifecycleRegistry

}
