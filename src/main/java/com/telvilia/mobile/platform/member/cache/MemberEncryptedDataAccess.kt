/*
 * Stores each member credential under its own SharedPreferences string key. A missing key reads as
 * an empty string, except that email, phone number, name and biometric account read as null and
 * the placeholder reads as its own default. Most setters use edit { }, which applies the change
 * asynchronously, while setAuthorizationToken, setPlaceholder and setOAuthTokenSync commit on the
 * calling thread. setOAuthToken and setOAuthTokenSync write the AUTHORIZATION_TOKEN, NONCE and
 * OAUTH_REFRESH_TOKEN keys that the single getters read.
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

    override fun getAuthorizationToken(): String = preferences.getString("AUTHORIZATION_TOKEN", "") ?: ""
    @SuppressLint("ApplySharedPref")
    override fun setAuthorizationToken(value: String) {
        // When tracking is on, the masked value, the process name and the stack trace are passed
        // to Member.unusedChecking before the write; setOAuthToken writes the same key without
        // this step.
        if (Member.isTrackMissingAuthToken()) {
            Member.unusedChecking("only authorizationToken is set"
                , "value" to Credential(value).maskValue()
                , "process" to getCurrentProcessName().toString()
                , "stacktrace" to currentStackTrace())
        }
        // commit = true writes on the calling thread, so the token is in storage before the method
        // returns; this is why the lint check is suppressed.
        preferences.edit(commit = true) {
            putString("AUTHORIZATION_TOKEN", value)
        }
    }
    override fun getEmail(): String? = preferences.getString("USER_EMAIL", null)
    /**
     * Passing null to putString removes the key, so later reads return the null default.
     */
    override fun setEmail(value: String?) = preferences.edit { putString("USER_EMAIL", value) }
    /**
     * The declared type is nullable, but the elvis means this never returns null.
     */
    override fun getSessionKey(): String? = preferences.getString("SESSION_KEY", "") ?: ""
    override fun setSessionKey(value: String?) = preferences.edit { putString("SESSION_KEY", value) }
    override fun getuserId(): String? = preferences.getString("USER_ID", "") ?: ""
    override fun setUserId(value: String?) = preferences.edit { putString("USER_ID", value) }
    override fun getMemberSrl(): String = preferences.getString("MEMBER_SRL", "") ?: ""
    override fun setMemberSrl(value: String?) = preferences.edit { putString("MEMBER_SRL", value) }
    override fun getAccessToken(): String = preferences.getString("ACCESS_TOKEN", "") ?: ""
    override fun setAccessToken(value: String?) = preferences.edit { putString("ACCESS_TOKEN", value) }
    override fun getAccessTokenSecret(): String = preferences.getString("ACCESS_TOKEN_SECRET", "") ?: ""
    override fun setAccessTokenSecret(value: String?) = preferences.edit { putString("ACCESS_TOKEN_SECRET", value) }
    override fun getUpdateToken(): String = preferences.getString("UPDATE_TOKEN", "") ?: ""
    override fun setUpdateToken(value: String?) = preferences.edit { putString("UPDATE_TOKEN", value) }
    override fun getPreviousUpdateToken(): String = preferences.getString("PREVIOUS_UPDATE_TOKEN", "") ?: ""
    override fun setPreviousUpdateToken(value: String?) = preferences.edit { putString("PREVIOUS_UPDATE_TOKEN", value) }
    override fun getPhoneNumber(): String? = preferences.getString("USER_PHONE_NUMBER", null)
    override fun setPhoneNumber(value: String?) = preferences.edit { putString("USER_PHONE_NUMBER", value) }
    override fun getRefreshToken(): String = preferences.getString("REFRESH_TOKEN", "") ?: ""
    override fun setRefreshToken(value: String) = preferences.edit { putString("REFRESH_TOKEN", value) }
    override fun getOauth2refreshToken(): String = preferences.getString("OAUTH_REFRESH_TOKEN", "") ?: ""
    override fun setOauth2refreshToken(value: String) = preferences.edit { putString("OAUTH_REFRESH_TOKEN", value) }
    override fun getName(): String? = preferences.getString("USER_NAME", null)
    override fun setName(value: String?) = preferences.edit { putString("USER_NAME", value) }
    /**
     * Returns CHECKSUM_NEED_INITIALIZE until setPlaceholder has run once.
     */
    override fun getPlaceholder(): String? = preferences.getString("CHECKSUM", "CHECKSUM_NEED_INITIALIZE")
    @SuppressLint("ApplySharedPref")
    override fun setPlaceholder(value: String?) = preferences.edit(commit = true) { putString("CHECKSUM", "CHECKSUM") }
    override fun getBiometricAccount(): String? = preferences.getString("BIOMETRIC_LOGIN", null)
    override fun setBiometricAccount(value: String?) = preferences.edit { putString("BIOMETRIC_LOGIN", value) }
    override fun getNonce(): String = preferences.getString("NONCE", "") ?: ""
    override fun setNonce(value: String) = preferences.edit { putString("NONCE", value) }

    override fun setOAuthToken(token: OAuthToken) {
        // All three keys go into one edit, so they are applied together and asynchronously.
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
            // commit reports whether the write reached storage, and that becomes the result.
            commit()
        }
    }
}
