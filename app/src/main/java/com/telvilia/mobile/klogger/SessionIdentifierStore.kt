/*
 * Keeps one generated client id in private shared preferences, so later calls and app restarts get
 * the same value back.
 */
package com.telvilia.mobile.klogger

import android.content.Context
import android.content.SharedPreferences

class SessionIdentifierStore(context: Context) {

    private val preferences: SharedPreferences
    init {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    fun getClientId(): String {
        var clientId = preferences.getString(KEY_CLIENT_ID, null) ?: ""
        // A missing value and an empty value both lead to a new key. apply writes in the
        // background, so the id is returned before it reaches disk.
        if (clientId.isEmpty()) {
            clientId = UniqueKeyGenerator.generateKey()
            val editor = preferences.edit()
            editor.putString(KEY_CLIENT_ID, clientId)
            editor.apply()
        }
        return clientId
    }
}

private const val PREFERENCE_NAME = "molly_logger_store"
private const val KEY_CLIENT_ID = "client_id"
