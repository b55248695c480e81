/*
 * Stores the member's login identity and tokens, plus a default address, as string entries in the
 * given SharedPreferences, with one fixed key per property. Each getter reads its key and returns
 * an empty string when the entry is absent. Each setter opens a fresh editor, writes one key and
 * applies it, so every property change is saved separately.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.SharedPreferences

/**
 * Implements both member and address access over a single preferences instance, so all of these
 * keys share one store.
 */
class SecureEncryptedDataAccess(private val preferences: SharedPreferences) : SecureMemberDataAccess, SecureAddressDataAccess {
    override var memberSrl: String
        get() = preferences.getString("MEMBER_SRL", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("MEMBER_SRL", value)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later getter sees the new value without waiting for the write.
                apply()
            }
        }

    override var userID: String
        get() = preferences.getString("USER_ID", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("USER_ID", value)
                apply()
            }
        }

    /**
     * Although the property type is nullable, the getter turns a missing or null entry into an
     * empty string, so reads never return null.
     */
    override var sessionKey: String?
        get() = preferences.getString("SESSION_KEY", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("SESSION_KEY", value)
                apply()
            }
        }

    override var accessToken: String
        get() = preferences.getString("ACCESS_TOKEN", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("ACCESS_TOKEN", value)
                apply()
            }
        }

    override var accessTokenSecret: String
        get() = preferences.getString("ACCESS_TOKEN_SECRET", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("ACCESS_TOKEN_SECRET", value)
                apply()
            }
        }

    override var updateToken: String
        get() = preferences.getString("UPDATE_TOKEN", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("UPDATE_TOKEN", value)
                apply()
            }
        }

    override var previousUpdateToken: String
        get() = preferences.getString("PREVIOUS_UPDATE_TOKEN", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("PREVIOUS_UPDATE_TOKEN", value)
                apply()
            }
        }

    /**
     * This is the only property not required by SecureMemberDataAccess, which
     * SecurePlainDataAccess implements without it, so it fulfils SecureAddressDataAccess.
     */
    override var defaultAddress: String
        get() = preferences.getString("defaultAddress", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("defaultAddress", value)
                apply()
            }
        }
}
