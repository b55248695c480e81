/*
 * Keeps the multi-account list as one JSON string in the member info cache, and Gson converts it
 * in both directions.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class MultiAccountsLocalDataSourceImpl(
    private val memberInfoCache: MemberInfoCache,
    private val gson: Gson
) : MultiAccountsLocalDataSource {
    override fun getAccounts(): List<Account>? {
        // The anonymous TypeToken keeps the generic List<Account> type for Gson, and the result
        // may be null.
        return gson.fromJson(memberInfoCache.getMultiAccounts(), object : TypeToken<List<Account>?>() {}.type)
    }

    override fun setAccounts(accounts: List<Account>?) {
        memberInfoCache.setMultiAccounts(gson.toJson(accounts))
    }

    override fun setAccountsSync(accounts: List<Account>?): Boolean {
        // Any exception from serialising or from the synchronous write is swallowed and reported
        // as false.
        return runCatching {
            memberInfoCache.setMultiAccountsSync(gson.toJson(accounts))
        }.getOrDefault(false)
    }
}
