/*
 * The three default methods are plain aliases that forward to get, delete and save.
 */
package app.repository

/**
 * Locally kept PIN code, stored encrypted.
 */
interface PinCodeRepository {
    suspend fun get(): String?
    suspend fun delete()
    suspend fun save(value: String)
    suspend fun getPinCode() = get()
    suspend fun clearPinCode() = delete()
    suspend fun savePin(value: String) = save(value)
}
