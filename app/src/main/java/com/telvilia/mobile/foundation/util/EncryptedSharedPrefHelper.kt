package com.telvilia.mobile.foundation.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Builds SharedPreferences on EncryptedSharedPreferences and falls back to the UUID-based store on
 * Keystore failures. Each failure is recorded in errors under its log tag.
 */
object EncryptedSharedPrefHelper {

    /**
     * Holds the latest exception per tag, so a later failure with the same tag replaces the
     * earlier one.
     */
    private val errors = ConcurrentHashMap<String, Exception>()
    /**
     * Set to true for a file name after every getSharedPreferences call, whether it returned or
     * threw.
     */
    private val fallbackFlags = ConcurrentHashMap<String, AtomicBoolean>()

    private fun createEncryptedPrefs(
        fileName: String,
        context: Context,
    ): SharedPreferences {
        // Every file uses the default alias, so they all share one master key, and deleting that
        // entry affects all of them.
        val masterKey =
            MasterKey
                .Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        return EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /**
     * Perform a best-effort removal of the master key entry from Android Keystore.
     *
     * Failures are logged and the exception is recorded in the error map.
     */
    private fun deleteMasterKeyEntry(logger: EncryptedSharedPrefHelperLogger) {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded before entries can be deleted.
            keyStore.load(null)
            keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        } catch (e: Exception) {
            logger.e("EncryptedSharedPrefHelper-DeleteMasterKeyEntryError", e)
            errors["EncryptedSharedPrefHelper-DeleteMasterKeyEntryError"] = e
        }
    }

    private fun deleteExistingPrefs(
        fileName: String,
        context: Context,
        logger: EncryptedSharedPrefHelperLogger,
    ) {
        try {
            // Removes the old file so the retry starts empty. Any values stored in it are lost.
            context.deleteSharedPreferences(fileName)
        } catch (e: Exception) {
            logger.e("EncryptedSharedPrefHelper-DeleteExistingPreferencesError", e)
            errors["EncryptedSharedPrefHelper-DeleteExistingPreferencesError"] = e
        }
    }

    private fun createUuidPrefs(
        fileName: String,
        context: Context,
        logger: EncryptedSharedPrefHelperLogger,
    ): SharedPreferences = UUIDEncryptedSharedPreferences.create(context, fileName, logger)

    /**
     * Detect whether an exception looks like a Keystore-related failure which should
     * trigger the UUID-based fallback.
     */
    private fun isKeystoreFailure(e: Exception): Boolean =
        when (e) {
            is GeneralSecurityException -> true
            is ProviderException -> true
            is IOException -> {
                // An IOException only counts when its message mentions the keystore, in any case.
                val msg = e.message
                msg?.contains("Keystore", ignoreCase = true) == true ||
                    msg?.contains("KeyStore", ignoreCase = true) == true
            }
            is IllegalStateException -> {
                // Same message rule as for IOException.
                val msg = e.message
                msg?.contains("Keystore", ignoreCase = true) == true ||
                    msg?.contains("KeyStore", ignoreCase = true) == true
            }
            else -> false
        }

    /**
     * Get SharedPreferences; prefer the EncryptedSharedPreferences (Jetpack Security Crypto) backend
     * when available and fall back to the project UUID-based encrypted SharedPreferences only when
     * the encrypted backend fails with a Keystore-related error.
     *
     * @param fileName the name of the preference file
     * @param context App context
     * @param logger structured logger
     * @param fallbackDirectly when true, the master key is also removed on GeneralSecurityException
     * and ProviderException before the retry, not only on KeyStoreException
     */
    fun getSharedPreferences(
        fileName: String,
        context: Context,
        logger: EncryptedSharedPrefHelperLogger,
        fallbackDirectly: Boolean = false,
    ): SharedPreferences {
        // If UUID fallback has already been used for this file in the past, prefer it directly
        if (UUIDEncryptedSharedPreferences.isFallbackUsed(context, fileName)) {
            // Once the persisted flag is set, this file never returns to the Jetpack backend,
            // because nothing here clears the flag.
            logger.e(
                "EncryptedSharedPrefHelper-UsingUUIDFallbackDirectly",
                RuntimeException("Using UUID fallback directly for $fileName"),
            )
            errors["EncryptedSharedPrefHelper-UsingUUIDFallbackDirectly"] =
                RuntimeException("Using UUID fallback directly for $fileName")
            return createUuidPrefs(fileName, context, logger)
        }

        try {
            try {
                // First attempt. Any exception type triggers the cleanup and retry below.
                return createEncryptedPrefs(fileName, context)
            } catch (e: Exception) {
                logger.e("EncryptedSharedPrefHelper-CreateEncryptedSharedPreferencesError", e)
                errors["EncryptedSharedPrefHelper-CreateEncryptedSharedPreferencesError"] = e

                // Remove master key and existing prefs so we can attempt a clean recreate.
                // In direct fallback mode the master key is removed for GeneralSecurityException and
                // ProviderException too, otherwise only for KeyStore errors.
                if (fallbackDirectly) {
                    // KeyStoreException is a GeneralSecurityException, so in direct mode any
                    // GeneralSecurityException or ProviderException removes the key.
                    if (e is KeyStoreException || e is java.security.GeneralSecurityException || e is java.security.ProviderException) {
                        deleteMasterKeyEntry(logger)
                    }
                } else {
                    if (e is KeyStoreException) {
                        deleteMasterKeyEntry(logger)
                    }
                }
                // The file is deleted after every first failure, whatever the exception type.
                deleteExistingPrefs(fileName, context, logger)

                // Second and last attempt. A failure here that is not Keystore-related reaches the
                // caller.
                return try {
                    // Try encrypted prefs one more time after cleanup (may succeed on some devices)
                    createEncryptedPrefs(fileName, context)
                } catch (e2: Exception) {
                    logger.e("EncryptedSharedPrefHelper-CreateEncryptedSharedPreferencesBackupError", e2)
                    errors["EncryptedSharedPrefHelper-CreateEncryptedSharedPreferencesBackupError"] = e2

                    // If the retry fails with a Keystore issue, use UUID fallback
                    return if (isKeystoreFailure(e2)) {
                        // The fallback is persisted before the store is created, so later calls
                        // skip straight to the UUID store.
                        logger.e("EncryptedSharedPrefHelper-FinalFallbackToUUID", e2)
                        errors["EncryptedSharedPrefHelper-FinalFallbackToUUID"] = e2
                        // Mark this fallback so callers can detect it later (persisted to device)
                        UUIDEncryptedSharedPreferences.markFallbackUsed(context, fileName, logger)
                        createUuidPrefs(fileName, context, logger)
                    } else {
                        // Propagate the retry error if not keystore-related
                        throw e2
                    }
                }
            }
        } finally {
            try {
                // Runs even when the method throws.
                fallbackFlags.getOrPut(fileName) { AtomicBoolean(true) }.set(true)
            } catch (e: Exception) {
                // ignore failures to update flags
            }
        }
    }

    /**
     * Returns the live map, so callers see later entries and can modify it.
     */
    fun getErrors(): ConcurrentHashMap<String, Exception> = errors
}
