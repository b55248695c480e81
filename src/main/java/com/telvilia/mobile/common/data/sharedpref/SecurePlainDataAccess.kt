/*
 * Gives the same member identity and token properties as the encrypted store, but through the
 * SharedPref helper class and its getSharedPreferences and setSharedPreferences calls. The key
 * strings match those in SecureEncryptedDataAccess, and reads pass an empty string as the default.
 * This class does not implement the address interface, so it has no defaultAddress.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.foundation.cache.SharedPref

class SecurePlainDataAccess(private val preferences: SharedPref) : SecureMemberDataAccess {
    override var memberSrl: String
        get() = preferences.getSharedPreferences("MEMBER_SRL", "")
        set(value) = preferences.setSharedPreferences("MEMBER_SRL", value)

    override var userID: String
        get() = preferences.getSharedPreferences("USER_ID", "")
        set(value) = preferences.setSharedPreferences("USER_ID", value)

    /**
     * The nullable value goes to setSharedPreferences unchanged, so what a null write stores
     * depends on SharedPref.
     */
    override var sessionKey: String?
        get() = preferences.getSharedPreferences("SESSION_KEY", "")
        set(value) = preferences.setSharedPreferences("SESSION_KEY", value)

    override var accessToken: String
        get() = preferences.getSharedPreferences("ACCESS_TOKEN", "")
        set(value) = preferences.setSharedPreferences("ACCESS_TOKEN", value)

    override var accessTokenSecret: String
        get() = preferences.getSharedPreferences("ACCESS_TOKEN_SECRET", "")
        set(value) = preferences.setSharedPreferences("ACCESS_TOKEN_SECRET", value)

    override var updateToken: String
        get() = preferences.getSharedPreferences("UPDATE_TOKEN", "")
        set(value) = preferences.setSharedPreferences("UPDATE_TOKEN", value)

    override var previousUpdateToken: String
        get() = preferences.getSharedPreferences("PREVIOUS_UPDATE_TOKEN", "")
        set(value) = preferences.setSharedPreferences("PREVIOUS_UPDATE_TOKEN", value)
}
