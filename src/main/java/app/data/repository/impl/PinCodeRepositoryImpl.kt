/*
 * Keeps a PIN string in SharedPreferences, encrypted with AES/CBC/PKCS5Padding and stored as
 * Base64 under a single preference key. save and get each derive the same AES key from the
 * companion constants with PBKDF2WithHmacSHA1 and use the same IV. That is why a value written by
 * save decrypts in get, and why changing any of those constants makes an already stored PIN
 * unreadable. delete simply removes the entry.
 */
package app.data.repository.impl

import android.content.SharedPreferences
import android.util.Base64
import app.repository.PinCodeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class PinCodeRepositoryImpl(private val preferences: SharedPreferences): PinCodeRepository {

    /**
     * Returns null when no PIN is stored; otherwise it Base64-decodes the entry, derives the key
     * and decrypts it.
     */
    override suspend fun get(): String? = withContext(Dispatchers.IO) {
        preferences.getString(PIN_CODE_PREF, null)?.let {
            val encryptedData: ByteArray = Base64.decode(it, Base64.DEFAULT)
            var secretKeyValue = ByteArray(0)
            try {
                val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                // NUM_BITS of 128 yields a 16-byte key, which selects AES-128.
                val keySpec = PBEKeySpec(INIT.toCharArray(), SALT.toByteArray(charset("UTF-8")), NUM_ITER, NUM_BITS)
                val key = skf.generateSecret(keySpec)
                secretKeyValue = key.encoded
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            val secretKey = SecretKeySpec(secretKeyValue, "AES")
            val aesCipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            aesCipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                IvParameterSpec(IV.toByteArray(charset("UTF-8")))
            )
            // doFinal throws if the key or data do not match what save produced. The default
            // charset is UTF-8 on Android, matching the encoding save uses.
            String(aesCipher.doFinal(encryptedData), Charset.defaultCharset())
        }
    }

    override suspend fun delete() = withContext(Dispatchers.IO) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.edit().remove(PIN_CODE_PREF).apply()
    }

    /**
     * Encrypts the PIN and overwrites any previously stored value.
     */
    override suspend fun save(value: String) = withContext(Dispatchers.IO) {
        val plainTextByte: ByteArray = value.toByteArray()
        var secretKeyValue = ByteArray(0)
        try {
            val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val keySpec =
                PBEKeySpec(INIT.toCharArray(), SALT.toByteArray(charset("UTF-8")), NUM_ITER, NUM_BITS)
            val key = skf.generateSecret(keySpec)
            secretKeyValue = key.encoded
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val secretKey = SecretKeySpec(secretKeyValue, "AES")
        val aesCipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aesCipher.init(
            Cipher.ENCRYPT_MODE,
            secretKey,
            IvParameterSpec(IV.toByteArray(charset("UTF-8")))
        )
        // get decodes with the same Base64.DEFAULT flag, so any line breaks this encoding inserts
        // are handled.
        preferences.edit().putString(PIN_CODE_PREF, Base64.encodeToString(aesCipher.doFinal(plainTextByte), Base64.DEFAULT)).apply()
    }

    companion object {
        /**
         * The preference key shared by get, save and delete.
         */
        private const val PIN_CODE_PREF = "pin_code_pref"
        private const val INIT = "YOUR_PIN_KEY_PASSWORD"
        private const val SALT = "YOUR_PIN_KEY_SALT"
        private const val NUM_ITER = 10000
        private const val NUM_BITS = 128
        private const val IV = "8119745113154120"
    }
}
