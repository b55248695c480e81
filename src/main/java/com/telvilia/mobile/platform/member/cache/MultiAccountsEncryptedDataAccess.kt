/*
 * Keeps the multi-account value as one string in an injected SharedPreferences, with an
 * asynchronous write and a blocking write.
 */
package com.telvilia.mobile.platform.member.cache

import android.content.SharedPreferences

class MultiAccountsEncryptedDataAccess(private val preferences: SharedPreferences): MultiAccountsDataAccess {
    override fun getAccounts(): String {
        return preferences.getString("MULTI_ACCOUNTS", "") ?: ""
    }

    override fun setAccounts(value: String?) {
        preferences.edit().putString("MULTI_ACCOUNTS", value).apply()
    }

    /**
     * commit blocks until the write finishes and returns whether it succeeded.
     */
    override fun setAccountsSync(value: String?): Boolean {
        return preferences.edit().putString("MULTI_ACCOUNTS", value).commit()
    }
}
