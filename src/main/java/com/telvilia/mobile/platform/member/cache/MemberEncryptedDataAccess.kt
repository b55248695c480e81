/*
 * Backs each MemberDataAccess property with one string key in the SharedPreferences passed in.
 * Most setters use edit's default apply, which returns before the disk write, while
 * authorizationToken and placeholder commit synchronously. setOAuthToken and setOAuthTokenSync
 * write the authorization token, nonce and OAuth refresh token together in one edit. The second of
 * these returns commit's result.
 */
package com.telvilia.mobile.platform.member.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.Credential
import com.telvilia.mobile.platform.member.util.currentStackTrace
import com.telvilia.mobile.platform.member.util.getCurrentProcessName

internal class MemberEncryptedDataAccess(private val preferences: SharedPreferences): MemberDataAccess {

    override var authorizationToken: String
        get() = preferences.getString("AUTHORIZATION_TOKEN", "") ?: ""
        @SuppressLint("ApplySharedPref")
        set(value) {
            // When the check returns true, each direct write of this property is reported before
            // it is saved, with the value masked through Credential, the process name and the
            // current stack trace.
            if (Member.isTrackMissingAuthToken()()) {
                Member.sendUnusedChecking("only authorizationToken is set"
                    , "value" to Credential(value).maskValue()
                    , "process" to getCurrentProcessName()
                    , "stacktrace" to currentStackTrace())
            }
            // commit = true writes to disk before the setter returns, so the token is persisted by
            // the time the assignment finishes.
            preferences.edit(commit = true) {
                putString("AUTHORIZATION_TOKEN", value)
            }
        }
    override var email: String?
        get() = preferences.getString("USER_EMAIL", null)
        set(value) = preferences.edit { putString("USER_EMAIL", value) }
    override var sessionKey: String?
        get() = preferences.getString("SESSION_KEY", "") ?: ""
        set(value) = preferences.edit { putString("SESSION_KEY", value) }
    override var userId: String?
        get() = preferences.getString("USER_ID", "") ?: ""
        set(value) = preferences.edit { putString("USER_ID", value) }
    override var memberSrl: String
        get() = preferences.getString("MEMBER_SRL", "") ?: ""
        set(value) = preferences.edit { putString("MEMBER_SRL", value) }
    override var accessToken: String
        get() = preferences.getString("ACCESS_TOKEN", "") ?: ""
        set(value) = preferences.edit { putString("ACCESS_TOKEN", value) }
    override var accessTokenSecret: String
        get() = preferences.getString("ACCESS_TOKEN_SECRET", "") ?: ""
        set(value) = preferences.edit { putString("ACCESS_TOKEN_SECRET", value) }
    override var updateToken: String
        get() = preferences.getString("UPDATE_TOKEN", "") ?: ""
        set(value) = preferences.edit { putString("UPDATE_TOKEN", value) }
    override var previousUpdateToken: String
        get() = preferences.getString("PREVIOUS_UPDATE_TOKEN", "") ?: ""
        set(value) = preferences.edit { putString("PREVIOUS_UPDATE_TOKEN", value) }
    override var phoneNumber: String?
        get() = preferences.getString("USER_PHONE_NUMBER", null)
        set(value) = preferences.edit { putString("USER_PHONE_NUMBER", value) }
    override var refreshToken: String
        get() = preferences.getString("REFRESH_TOKEN", "") ?: ""
        set(value) = preferences.edit { putString("REFRESH_TOKEN", value) }
    override var oauth2refreshToken: String
        get() = preferences.getString("OAUTH_REFRESH_TOKEN", "") ?: ""
        set(value) = preferences.edit { putString("OAUTH_REFRESH_TOKEN", value) }
    override var name: String?
        get() = preferences.getString("USER_NAME", null)
        set(value) = preferences.edit { putString("USER_NAME", value) }
    override var placeholder: String?
        get() = preferences.getString("CHECKSUM", "CHECKSUM_NEED_INITIALIZE")
        @SuppressLint("ApplySharedPref")
        set(_) = preferences.edit(commit = true) { putString("CHECKSUM", "CHECKSUM") }
    override var biometricAccount: String?
        get() = preferences.getString("BIOMETRIC_LOGIN", null)
        set(value) = preferences.edit { putString("BIOMETRIC_LOGIN", value) }
    override var nonce: String
        get() = preferences.getString("NONCE", "") ?: ""
        set(value) = preferences.edit { putString("NONCE", value) }

    override fun setOAuthToken(token: OAuthToken) {
        // Writing the keys directly bypasses the authorizationToken setter, so no tracking report
        // is sent from here, and apply does not wait for the disk.
        preferences.edit {
            putString("AUTHORIZATION_TOKEN", token.accessToken)
            putString("NONCE", token.nonce)
            putString("OAUTH_REFRESH_TOKEN", token.refreshToken)
        }
    }

    override fun setOAuthTokenSync(token: OAuthToken): Boolean {
        return with(preferences.edit()) {
            putString("AUTHORIZATION_TOKEN", token.accessToken)
            putString("NONCE", token.nonce)
            putString("OAUTH_REFRESH_TOKEN", token.refreshToken)
            // commit blocks until the write finishes and returns false if it failed.
            commit()
        }
    }
}
