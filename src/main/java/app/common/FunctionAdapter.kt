package app.common

import g.c.a.c.a

class FunctionAdapter(private val function: (Any?) -> Any?) : a<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return function(input)
    }
}
