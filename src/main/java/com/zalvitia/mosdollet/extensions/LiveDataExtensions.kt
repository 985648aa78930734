/*
 * Lets a caller take one LiveData value without a lifecycle owner. It passes a single
 * LifecycleHandlerObserver as both the owner and the observer.
 */
package com.zalvitia.mosdollet.extensions

import androidx.lifecycle.LiveData
import app.common.LifecycleHandlerObserver

/**
 * Hands the first value to handler, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(handler: (T) -> Unit) {
    val observer = LifecycleHandlerObserver(handler)
    observe(observer, observer)
}
