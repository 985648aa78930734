/*
 * Wraps a Kotlin lambda so it can be passed where androidx's Function interface is expected.
 */
package app.common

import androidx.arch.core.util.Function

class FunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return function(input)
    }
}
