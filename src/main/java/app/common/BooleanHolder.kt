/*
 * Holds a Boolean LiveData that starts as null until a value is posted.
 */
package app.common

import androidx.lifecycle.MutableLiveData

class BooleanHolder {
    val booleanState = MutableLiveData<Boolean>(null)

}
