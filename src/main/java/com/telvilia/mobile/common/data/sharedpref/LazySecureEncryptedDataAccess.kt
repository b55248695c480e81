/*
 * Reads and writes member credentials and the default address as string entries in a
 * SharedPreferences instance that is built only on first use. Each value lives under its own fixed
 * key.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * preferencesCreator runs at most once, on the first getter or setter call, which may come long
 * after construction. If it throws, the exception reaches that caller and the next access tries
 * again.
 */
class LazySecureEncryptedDataAccess(
  private val preferencesCreator: () -> SharedPreferences
) :
  SecureMemberDataAccess, SecureAddressDataAccess {

  private val preferences by lazy { preferencesCreator() }

  /**
   * Every getter returns an empty string when the key is absent or stored as null, so callers
   * cannot tell a missing value from an empty one.
   */
  override fun getAccessToken(): String {
    return preferences.getString("ACCESS_TOKEN", "") ?: ""
  }

  override fun getAccessTokenSecret(): String {
    return preferences.getString("ACCESS_TOKEN_SECRET", "") ?: ""
  }

  override fun getDefaultAddress(): String {
    return preferences.getString("defaultAddress", "") ?: ""
  }

  override fun getMemberSrl(): String {
    return preferences.getString("MEMBER_SRL", "") ?: ""
  }

  override fun getPreviousUpdateToken(): String {
    return preferences.getString("PREVIOUS_UPDATE_TOKEN", "") ?: ""
  }

  override fun getSessionKey(): String {
    return preferences.getString("SESSION_KEY", "") ?: ""
  }

  override fun getUpdateToken(): String {
    return preferences.getString("UPDATE_TOKEN", "") ?: ""
  }

  override fun getUserID(): String {
    return preferences.getString("USER_ID", "") ?: ""
  }

  /**
   * Setters go through the edit extension, which by default applies the change asynchronously
   * rather than committing it.
   */
  override fun setAccessToken(value: String) {
    preferences.edit { putString("ACCESS_TOKEN", value) }
  }

  override fun setAccessTokenSecret(value: String) {
    preferences.edit { putString("ACCESS_TOKEN_SECRET", value) }
  }

  override fun setDefaultAddress(value: String) {
    preferences.edit { putString("defaultAddress", value) }
  }

  override fun setMemberSrl(value: String) {
    preferences.edit { putString("MEMBER_SRL", value) }
  }

  override fun setPreviousUpdateToken(value: String) {
    preferences.edit { putString("PREVIOUS_UPDATE_TOKEN", value) }
  }

  /**
   * Unlike the other setters this accepts null; putString with null removes the key, after which
   * getSessionKey returns an empty string.
   */
  override fun setSessionKey(value: String?) {
    preferences.edit { putString("SESSION_KEY", value) }
  }

  override fun setUpdateToken(value: String) {
    preferences.edit { putString("UPDATE_TOKEN", value) }
  }

  override fun setUserID(value: String) {
    preferences.edit { putString("USER_ID", value) }
  }
}
