/*
 * A mutable nullable flag with three states: null, true or false.
 */
package app.common

class BooleanBox {
    var value: Boolean? = null
}
