/*
 * Stores the biometric account list as a JSON string in MemberInfoCache using Gson, reading it
 * back through a TypeToken so the generic element type is kept.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BiometricAccountLocalDataSourceImpl(
        private val memberInfoCache: MemberInfoCache,
        private val gson: Gson,
) : BiometricAccountLocalDataSource {

    override fun getAccounts(): List<BiometricAccount>? {
        val cachedAccounts = memberInfoCache.biometricAccounts
        val accountsType = object : TypeToken<List<BiometricAccount>>() {}.type

        // A malformed cached string yields null instead of an exception.
        return runCatching<List<BiometricAccount>> { gson.fromJson(cachedAccounts, accountsType) }.getOrNull()
    }

    override fun setAccounts(accounts: List<BiometricAccount>) {
        memberInfoCache.biometricAccounts = gson.toJson(accounts)
    }
}
