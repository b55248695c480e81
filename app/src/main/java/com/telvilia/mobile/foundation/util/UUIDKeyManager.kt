/*
 * Encrypts and decrypts strings with AES-GCM under a 256-bit key derived by PBKDF2 from a random
 * UUID kept in private SharedPreferences. The UUID and the key are created on first use and cached
 * in volatile fields, using double-checked locking on one shared lock; deriveSecretKey calls
 * getOrCreateDeviceUuid while already holding that lock, which works because synchronized is
 * reentrant. encrypt outputs Base64 of the IV followed by the ciphertext and tag, and decrypt
 * splits that same layout apart.
 */
package com.telvilia.mobile.foundation.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts and decrypts strings with AES-GCM, using a key derived from a per-install UUID
 * that is kept in SharedPreferences.
 */
class UUIDKeyManager(
    private val context: Context,
    private val logger: EncryptedSharedPrefHelperLogger?
) {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        "uuid_key_manager", Context.MODE_PRIVATE
    )

    @Volatile private var cachedDeviceUuid: String? = null
    @Volatile private var cachedSecretKey: SecretKeySpec? = null
    private val lock = Any()

    private fun getOrCreateDeviceUuid(): String {
        cachedDeviceUuid?.let { return it }
        synchronized(lock) {
            cachedDeviceUuid?.let { return it }

            // Reusing the stored value keeps the key stable across launches; if a new UUID is
            // generated, data encrypted under the old one can no longer be decrypted.
            var deviceUuid = prefs.getString("device_uuid", null)
            if (deviceUuid == null) {
                deviceUuid = UUID.randomUUID().toString()
                // commit() writes synchronously, so the UUID is persisted before any key derived
                // from it is used.
                prefs.edit().putString("device_uuid", deviceUuid).commit()
                logger?.e("UUIDKeyManager-GeneratedUUID", RuntimeException("Generated new device UUID for encryption"))
            }

            cachedDeviceUuid = deviceUuid
            return deviceUuid
        }
    }

    private fun deriveSecretKey(): SecretKeySpec {
        cachedSecretKey?.let { return it }
        synchronized(lock) {
            cachedSecretKey?.let { return it }

            val uuid = getOrCreateDeviceUuid()
            val salt = (context.packageName + "_uuid_salt").toByteArray()
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            // Asks for 256 bits, giving a 32-byte AES-256 key, with 5 iterations and a salt built
            // from the package name.
            val spec = PBEKeySpec(uuid.toCharArray(), salt, 5, 256)
            val secretKey = factory.generateSecret(spec)

            val derivedKey = SecretKeySpec(secretKey.encoded, "AES")
            cachedSecretKey = derivedKey
            return derivedKey
        }
    }

    fun decrypt(encryptedData: String): String {
        val decoded = Base64.decode(encryptedData, Base64.DEFAULT)
        // Bytes 0 to 11 are the IV and the rest is ciphertext plus tag; input shorter than 12
        // bytes makes sliceArray throw.
        val iv = decoded.sliceArray(0..11)
        val cipherText = decoded.sliceArray(12 until decoded.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Uses a 128-bit tag; doFinal throws if the tag does not verify, for example under a
        // different key or with altered data.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, deriveSecretKey(), spec)
        return String(cipher.doFinal(cipherText))
    }

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher generates a fresh one on each call, and it must be read
        // back from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, deriveSecretKey())
        val iv = cipher.iv
        val cipherText = cipher.doFinal(plainText.toByteArray())
        return Base64.encodeToString(iv + cipherText, Base64.DEFAULT)  // iv (12 bytes) + data
    }

    companion object
}
