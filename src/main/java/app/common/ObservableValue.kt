package app.common

import g.k.h_2

class ObservableValue<T> : h_2<T>() {
    // Always notifies observers, also when the value is unchanged.
    public override fun e(value: T) {
        if (value !== e) {
            this.e = value
            c()
        }
        super.c()
    }
}
