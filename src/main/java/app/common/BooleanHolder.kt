package app.common

import g.o.s

class BooleanHolder {
    val booleanState = s<Boolean>(null)

}
