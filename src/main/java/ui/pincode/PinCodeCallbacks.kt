/*
 * Lets a host report PIN protection and ask for the PIN.
 */
package ui.pincode

interface PinCodeCallbacks {
    fun isBehindPinCode(): Boolean
    fun askForPinCode()
}
