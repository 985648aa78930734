/*
 * Checks that AesCrypto hides the plain token, reads it back, and gives a different stored form
 * each time it encrypts. Robolectric supplies the Android runtime, and stopKoin after each test
 * clears any Koin context left by the run.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesCryptoTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun tokenIsStoredEncryptedAndReadBack() {
        val stored = AesCrypto.encrypt("token-1")
        assertNotEquals("token-1", stored)
        assertEquals("token-1", AesCrypto.decrypt(stored))
        // Each value gets its own IV: the same token stored twice reads differently.
        val again = AesCrypto.encrypt("token-1")
        assertNotEquals(stored, again)
        assertEquals("token-1", AesCrypto.decrypt(again))
        assertEquals("", AesCrypto.decrypt(""))
    }
}
