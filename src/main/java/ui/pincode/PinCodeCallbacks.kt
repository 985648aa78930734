package ui.pincode

interface PinCodeCallbacks {
    fun canNavigateBack(): Boolean
    fun notifySuccess()
}
