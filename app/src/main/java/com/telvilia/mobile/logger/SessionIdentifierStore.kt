/*
 * Persists a generated client id in app-private SharedPreferences so that it survives restarts.
 */
package com.telvilia.mobile.logger

import android.content.Context
import android.content.SharedPreferences

class SessionIdentifierStore(
    context: Context,
) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("molly_logger_store", Context.MODE_PRIVATE)

    fun getOrCreateClientId(): String? {
        var stringUUID = preferences.getString("client_id", null)

        // An absent or empty stored value is replaced with a new key; apply writes asynchronously,
        // but the new value is returned at once.
        if (stringUUID.isNullOrEmpty()) {
            stringUUID = UniqueKeyGenerator.generateUniqueKey()
            val editor = preferences.edit()
            editor.putString("client_id", stringUUID)
            editor.apply()
        }

        return stringUUID
    }
}
