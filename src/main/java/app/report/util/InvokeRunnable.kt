/*
 * Wraps a Kotlin lambda as a Runnable and discards its result.
 */
package app.report.util

class InvokeRunnable(private val function: () -> Any?): Runnable {

    override fun run() {
        function()
    }

}
