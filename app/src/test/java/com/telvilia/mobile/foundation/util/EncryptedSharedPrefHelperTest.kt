/*
 * Exercises the encrypted preferences helper where no Android keystore exists. The helper then
 * serves a store named after the requested file plus "_uuid_encrypted" and logs tags that the
 * logger lambda collects. Writes through the returned preferences land in that store in encrypted
 * form and read back decrypted. A later request for the same name goes straight to that store. A
 * value written to the raw file without encryption reads as the caller's default and is missing
 * from getAll.
 */
package com.telvilia.mobile.foundation.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedSharedPrefHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val logged = mutableListOf<String>()
    /**
     * The logger's second argument is ignored, so only the message tags are kept for the
     * membership checks.
     */
    private val logger = EncryptedSharedPrefHelperLogger { message, _ -> logged.add(message) }

    @Test
    fun keystoreFailureFallsBackToUuidStoreThatKeepsValuesEncrypted() {
        // The host has no Android keystore, so both Jetpack attempts fail and the UUID store serves.
        val prefs = EncryptedSharedPrefHelper.getSharedPreferences("auth", context, logger)
        prefs.edit().putString("token", "secret-token").putInt("count", 3).putBoolean("on", true).commit()

        assertEquals("secret-token", prefs.getString("token", null))
        assertEquals(3, prefs.getInt("count", 0))
        assertTrue(prefs.getBoolean("on", false))
        assertTrue("EncryptedSharedPrefHelper-FinalFallbackToUUID" in logged)

        val raw = context.getSharedPreferences("auth_uuid_encrypted", Context.MODE_PRIVATE).getString("token", null)
        // The backing file holds a value for token, but not the plain text, so the store encrypted
        // it before writing.
        assertTrue(raw != null && !raw.contains("secret-token"))

        // The fallback is remembered: the next call goes to the UUID store directly and reads the same values.
        val again = EncryptedSharedPrefHelper.getSharedPreferences("auth", context, logger)
        assertTrue("EncryptedSharedPrefHelper-UsingUUIDFallbackDirectly" in logged)
        assertEquals("secret-token", again.getString("token", null))
    }

    @Test
    fun unreadableValuesGiveTheDefault() {
        val prefs = EncryptedSharedPrefHelper.getSharedPreferences("other", context, logger)
        // Writes straight to the backing file and skips encryption, so the helper cannot decrypt
        // this value.
        context.getSharedPreferences("other_uuid_encrypted", Context.MODE_PRIVATE).edit().putString("token", "not-encrypted").commit()

        assertEquals("fallback", prefs.getString("token", "fallback"))
        assertFalse(prefs.getAll().containsKey("token"))
    }
}
