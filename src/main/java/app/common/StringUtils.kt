/*
 * A null-safe emptiness check for String values, which Java callers can also use.
 */
package app.common

object StringUtils {

    fun isNullOrEmpty(str: String?) = str == null || str.isEmpty()
}
