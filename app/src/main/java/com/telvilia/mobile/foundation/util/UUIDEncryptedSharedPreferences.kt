/*
 * Provides a SharedPreferences whose values sit encrypted in a separate private file named
 * fileName plus _uuid_encrypted and are decrypted on read by UUIDKeyManager. Typed reads go
 * through getString and parse the text, matching how UUIDEncryptedEditor writes it, and edit hands
 * out that editor over the same file. Decryption failures are logged and fall back to the caller's
 * default. The companion builds instances and keeps a per-file flag in a separate state file
 * recording that this fallback was chosen.
 */
package com.telvilia.mobile.foundation.util

import android.content.Context
import android.content.SharedPreferences

/**
 * UUID-based encrypted SharedPreferences implementation, used as a fallback when
 * EncryptedSharedPreferences cannot be created.
 */
class UUIDEncryptedSharedPreferences private constructor(
    private val context: Context,
    private val fileName: String,
    private val keyManager: UUIDKeyManager,
    private val logger: EncryptedSharedPrefHelperLogger?,
) : SharedPreferences {
    /**
     * Keys are stored in plain form and only values are encrypted, so contains and listeners see
     * the real keys.
     */
    private val delegate: SharedPreferences =
        context.getSharedPreferences("${fileName}_uuid_encrypted", Context.MODE_PRIVATE)

    override fun getAll(): MutableMap<String, *> {
        val result = mutableMapOf<String, Any>()
        val entries = delegate.all
        // Entries that are not strings or fail to decrypt are left out, so the result can hold
        // fewer keys than the file.
        for ((key, value) in entries) {
            try {
                if (value is String) {
                    val decrypted = keyManager.decrypt(value)
                    result[key] = decrypted
                }
            } catch (e: Exception) {
                logger?.e("UUIDEncryptedSharedPrefs-GetAllFailed", e)
            }
        }
        return result
    }

    override fun getString(key: String?, defValue: String?): String? {
        if (key == null) return defValue
        return try {
            val encrypted = delegate.getString(key, null)
            // A missing key returns defValue without decrypting; a decrypt error lands in the
            // catch and also returns defValue.
            encrypted?.let { keyManager.decrypt(it) } ?: defValue
        } catch (e: Exception) {
            logger?.e("UUIDEncryptedSharedPrefs-DecryptFailed", e)
            defValue
        }
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        if (key == null) return defValues
        return try {
            val encrypted = delegate.getString(key, null)
            if (encrypted != null) {
                val decrypted = keyManager.decrypt(encrypted)
                // Text joined by the editor is split back on commas, e.g. a,b becomes {a, b}.
                decrypted.split(",").toMutableSet()
            } else {
                defValues
            }
        } catch (e: Exception) {
            logger?.e("UUIDEncryptedSharedPrefs-DecryptStringSetFailed", e)
            defValues
        }
    }

    override fun getInt(key: String?, defValue: Int): Int {
        // defValue's text is the string default, so an absent key parses back to it; unparsable
        // stored text such as abc also yields defValue.
        return getString(key, defValue.toString())?.toIntOrNull() ?: defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return getString(key, defValue.toString())?.toLongOrNull() ?: defValue
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return getString(key, defValue.toString())?.toFloatOrNull() ?: defValue
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // toBooleanStrictOrNull accepts only exactly true or false, so any other stored text
        // returns defValue.
        return getString(key, defValue.toString())?.toBooleanStrictOrNull() ?: defValue
    }

    override fun contains(key: String?): Boolean {
        // Checks only for presence in the backing file without decrypting, so a value that fails
        // to decrypt still counts.
        return key?.let { delegate.contains(it) } ?: false
    }

    override fun edit(): SharedPreferences.Editor {
        val plainEditor = delegate.edit()
        return UUIDEncryptedEditor(plainEditor, keyManager, logger)
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) {
        // The listener is attached to the backing file, so the SharedPreferences it receives
        // returns encrypted values, not this wrapper's decrypted ones.
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        fun create(
            context: Context,
            fileName: String,
            logger: EncryptedSharedPrefHelperLogger?,
        ): SharedPreferences {
            val keyManager = UUIDKeyManager(context, logger)
            return UUIDEncryptedSharedPreferences(context, fileName, keyManager, logger)
        }

        /**
         * Check whether the UUID-based fallback has already been used for a given file name.
         * This is persisted on-device.
         */
        fun isFallbackUsed(
            context: Context,
            fileName: String,
        ): Boolean {
            val statePref = context.getSharedPreferences("encrypted_pref_fallback_state", Context.MODE_PRIVATE)
            // Defaults to false, so a file never marked reads as not using the fallback.
            return statePref.getBoolean("fallback_used_$fileName", false)
        }

        /**
         * Mark the UUID-based fallback as used for a given file name and log using the provided logger.
         */
        fun markFallbackUsed(
            context: Context,
            fileName: String,
            logger: EncryptedSharedPrefHelperLogger?,
        ) {
            val statePref = context.getSharedPreferences("encrypted_pref_fallback_state", Context.MODE_PRIVATE)
            // apply writes to disk asynchronously, but the in-memory value updates at once, so a
            // following isFallbackUsed in this process sees true.
            statePref.edit().putBoolean("fallback_used_$fileName", true).apply()
            logger?.e(
                "UUIDEncryptedSharedPreferences-MarkFallbackUsed",
                RuntimeException("Marked UUID fallback as used for: $fileName"),
            )
        }
    }
}
