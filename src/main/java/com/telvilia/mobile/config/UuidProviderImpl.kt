/*
 * Provides a device UUID that stays the same once created: load returns the value stored in app
 * preferences, or derives a new one, saves it and returns it when nothing is stored yet.
 */
package com.telvilia.mobile.config

import android.content.Context
import android.provider.Settings
import com.telvilia.mobile.common.account.UuidProvider
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference
import com.telvilia.mobile.foundation.util.L
import java.nio.charset.Charset
import java.util.UUID

class UuidProviderImpl(
    private val context: Context,
    private val appInfoSharedPreference: AppInfoSharedPreference
): UuidProvider {

    companion object {
        private val logTag = UuidProvider::class.java.simpleName
    }

    private fun generateDeviceUuid(context: Context): String {
        return try {
            // A missing ANDROID_ID falls through to a random UUID
            val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
            // A name-based UUID is built from the ANDROID_ID bytes, so the same ID always yields
            // the same UUID.
            UUID.nameUUIDFromBytes(id.toByteArray(Charset.forName("UTF-8"))).toString()
        } catch (e: Exception) {
            // Any failure, including the null assertion above, yields a random UUID that differs
            // on each generation; load saving it keeps it stable afterward.
            UUID.randomUUID().toString()
        }
    }

    private fun getStoredUuid(): String {
        return appInfoSharedPreference.uuid
    }

    private fun saveUuid(uuid: String) {
        appInfoSharedPreference.uuid = uuid
    }

    override fun load(): String {
        var uuid: String = getStoredUuid()
        // An empty stored string marks a missing UUID, so generation and saving happen only then
        // and later calls return the saved value.
        if (uuid.isEmpty()) {

            uuid = generateDeviceUuid(context)
            L.b(logTag, "uuid is $uuid")
            saveUuid(uuid)
        }

        return uuid
    }
}
