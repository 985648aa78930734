package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App joins the build
class AesCryptoTest {
    @Test
    fun tokenIsStoredEncryptedAndReadBack() {
        val stored = AesCrypto.encrypt("token-1")
        assertNotEquals("token-1", stored)
        assertEquals("token-1", AesCrypto.decrypt(stored))
    }
}
