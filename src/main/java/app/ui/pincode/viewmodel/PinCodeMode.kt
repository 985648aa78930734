/*
 * Stages of PIN setup; SetupPinCodeViewModel starts in CREATION.
 */
package app.ui.pincode.viewmodel

enum class PinCodeMode {
    CREATION,
    REPETITION,
}
