/*
 * Stores the default address as a plain string entry in the given SharedPreferences and returns an
 * empty string when none is stored.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.SharedPreferences
import androidx.core.content.edit

class SecureAddressPlainDataAccess(private val preferences: SharedPreferences) :
  SecureAddressDataAccess {
  override fun getDefaultAddress(): String {
    return preferences.getString("defaultAddress", "") ?: ""
  }

  override fun setDefaultAddress(value: String) {
    preferences.edit { putString("defaultAddress", value) }
  }
}
