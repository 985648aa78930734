/*
 * An ObservableField variant for data binding whose set also notifies when the same reference is
 * set again.
 */
package app.common

import androidx.databinding.ObservableField

class ObservableValue<T> : ObservableField<T>() {
    // Always notifies observers, also when the value is unchanged.
    public override fun set(value: T) {
        if (value !== get()) {
            super.set(value)
        } else {
            super.notifyChange()
        }
    }
}
