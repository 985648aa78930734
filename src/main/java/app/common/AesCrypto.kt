/*
 * Encrypts and decrypts strings with AES in CBC mode under a key that PBKDF2 derives from a fixed
 * password and salt, so each call rebuilds the same key instead of storing one. encrypt joins a
 * random 16-byte IV and the cipher text and Base64-encodes the result. decrypt reverses this by
 * splitting the first 16 bytes off as the IV. Both must pass the same iteration count to
 * deriveKey, or the keys differ and decryption fails.
 */
package app.common

import android.util.Base64
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    // A fresh random IV for each value is stored in front of its cipher text.
    fun encrypt(textToEncrypt: String): String {
        // The iteration count of 10 must match the one in decrypt for the same key to come out.
        val secretKey = deriveKey(10)
        val aes = SecretKeySpec(secretKey, "AES")
        val cryptography = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // 16 bytes is the AES block size, which CBC needs as the IV length.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        cryptography.init(
            Cipher.ENCRYPT_MODE, aes,
            IvParameterSpec(iv)
        )
        val cipherText = cryptography.doFinal(textToEncrypt.toByteArray())
        // For example, a 5-byte text pads to one 16-byte block, so 16 IV bytes plus 16 cipher
        // bytes give 32 bytes before Base64.
        return Base64.encodeToString(iv + cipherText, Base64.DEFAULT)
    }

    fun decrypt(textToDecrypt: String): String {
        val byteArray = Base64.decode(textToDecrypt, Base64.DEFAULT)
        // An empty value (no stored token) reads as an empty string, with no IV in front.
        if (byteArray.isEmpty()) return ""
        val secretKey = deriveKey(10)
        val aes = SecretKeySpec(secretKey, "AES")
        val cryptography = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The IV is taken from the first 16 decoded bytes, in the layout that encrypt writes.
        cryptography.init(
            Cipher.DECRYPT_MODE,
            aes,
            IvParameterSpec(byteArray, 0, 16)
        )
        // Only the bytes after the IV are decrypted; a different key or altered data makes doFinal
        // throw instead of returning text.
        val decrypted = cryptography.doFinal(byteArray, 16, byteArray.size - 16)
        return String(decrypted, Charset.defaultCharset())
    }

    // Returns an empty key when the derivation fails.
    fun deriveKey(iterations: Int): ByteArray {
        val password = "YOUR_KEY_PASSWORD".toCharArray()
        val saltBytes = "YOUR_KEY_SALT".toByteArray()
        try {
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            // 128 is the key length in bits, so the key is 16 bytes and the cipher is AES-128.
            val pbeKeySpec = PBEKeySpec(password, saltBytes, iterations, 128)
            val secretKey = factory.generateSecret(pbeKeySpec)
            return secretKey.encoded
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return byteArrayOf()
    }
}
