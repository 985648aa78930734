/*
 * Checks a PIN against the one the repository stores, and reports whether any PIN is stored.
 */
package app.usecases

import app.repository.PinCodeRepository
import kotlinx.coroutines.runBlocking

class PinCodeUseCase(val pinCodeRepository: PinCodeRepository) {
    suspend fun isPinCodeRight(pinCode: String) : Boolean {
        val storedPinCode = pinCodeRepository.getPinCode()
        // A null stored PIN never equals the given string, so no PIN counts as wrong.
        return storedPinCode == pinCode
    }

    fun isTherePinCode() : Boolean {
        // runBlocking suspends nothing; it blocks the calling thread until the repository returns.
        val storedPinCode = runBlocking {
            pinCodeRepository.getPinCode()
        }
        return storedPinCode != null
    }

    /**
     * Alias with the same result as isTherePinCode.
     */
    fun isPinSet() = isTherePinCode()

    fun hasPinCode() = isTherePinCode()
}
