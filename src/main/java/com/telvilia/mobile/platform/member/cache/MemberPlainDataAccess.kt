/*
 * Implements MemberDataAccess over an injected SharedPref, reading and writing member strings
 * under fixed plain keys. Each getter reads its key with a fallback, and each setter passes the
 * value to commitString under the same key, so a get returns whatever the matching set last
 * stored. The update token and previous update token are separate entries, and nothing here copies
 * one into the other. Callers that want to keep the old token must read it and store it with
 * setPreviousUpdateToken themselves.
 */
package com.telvilia.mobile.platform.member.cache

import com.telvilia.mobile.foundation.cache.SharedPref

/**
 * Each getter and setter pair repeats its key string literally; renaming the key on only one side
 * would make the pair read and write different entries.
 */
class MemberPlainDataAccess(private val preferences: SharedPref)
    : MemberDataAccess {

    override fun getUpdateToken(): String {
        return preferences.getString("UPDATE_TOKEN", "")
    }

    /**
     * A null value is handed to commitString unchanged, so what ends up stored for null depends on
     * SharedPref.
     */
    override fun setUpdateToken(value: String?) {
        preferences.commitString("UPDATE_TOKEN", value)
    }

    override fun getPreviousUpdateToken(): String {
        return preferences.getString("PREVIOUS_UPDATE_TOKEN", "")
    }

    override fun setPreviousUpdateToken(previousUpdateToken: String?) {
        preferences.commitString("PREVIOUS_UPDATE_TOKEN", previousUpdateToken)
    }

    override fun getAccessToken(): String {
        return preferences.getString("ACCESS_TOKEN", "")
    }

    override fun setAccessToken(value: String?) {
        preferences.commitString("ACCESS_TOKEN", value)
    }

    override fun getAccessTokenSecret(): String {
        return preferences.getString("ACCESS_TOKEN_SECRET", "")
    }

    override fun setAccessTokenSecret(value: String?) {
        preferences.commitString("ACCESS_TOKEN_SECRET", value)
    }

    /**
     * The interface declares this return as nullable, but the value comes from the same getString
     * call that the non-null getters use.
     */
    override fun getSessionKey(): String? {
        return preferences.getString("SESSION_KEY", "")
    }

    override fun setSessionKey(value: String?) {
        preferences.commitString("SESSION_KEY", value)
    }

    override fun getMemberSrl(): String {
        return preferences.getString("MEMBER_SRL", "")
    }

    override fun setMemberSrl(value: String?) {
        preferences.commitString("MEMBER_SRL", value)
    }

    override fun getuserId(): String? {
        return preferences.getString("USER_ID", "")
    }

    override fun setUserId(value: String?) {
        preferences.commitString("USER_ID", value)
    }

    override fun setOAuthToken(token: OAuthToken) {

    }

    override fun getPhoneNumber(): String? {
        return null
    }

    override fun setPhoneNumber(value: String?) {

    }

    override fun getName(): String? {
        return null
    }

    override fun setName(value: String?) {

    }

    override fun getEmail(): String? {
        return null
    }

    override fun setEmail(value: String?) {

    }

    override fun setOAuthTokenSync(token: OAuthToken): Boolean {
        return false
    }

    override fun getRefreshToken(): String {
        return ""
    }

    override fun setRefreshToken(value: String) {

    }

    override fun setOauth2refreshToken(value: String) {

    }

    override fun getOauth2refreshToken(): String {
        return ""
    }

    override fun getNonce(): String {
        return ""
    }

    override fun setNonce(value: String) {

    }

    override fun getAuthorizationToken(): String {
        return ""
    }

    override fun setAuthorizationToken(value: String) {

    }

    override fun getBiometricAccount(): String? {
        return null;
    }

    override fun setBiometricAccount(value: String?) {

    }

    override fun getPlaceholder(): String? {
        return null
    }

    override fun setPlaceholder(value: String?) {

    }
}
