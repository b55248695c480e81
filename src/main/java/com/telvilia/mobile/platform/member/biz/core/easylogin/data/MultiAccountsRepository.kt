/*
 * Declares saved-account storage for easy login as reactive streams: reading, saving and deleting
 * accounts, removing markets, clearing refresh tokens, and updating the current account's market.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.marketswitch.data.LegacyToken

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface MultiAccountsRepository {
    /**
     * fromApi defaults to false, but null is also accepted, so implementations must decide what
     * null means.
     */
    fun getAccounts(fromApi: Boolean? = false): Observable<List<Account>>
    fun getAccount(memberId: String, fromApi: Boolean? = false): Single<Account>
    fun saveAccount(account: Account): Single<AccountSaveResult>
    /**
     * clearToken defaults to false, and the result returns the v1 and v2 outcomes together in a
     * SaveAccountResult.
     */
    fun saveAccountForEasyLoginV2(account: Account, isCouple: Boolean, clearToken: Boolean = false): Single<SaveAccountResult>
    fun saveAccounts(accounts: List<Account>): Completable
    fun deleteAccount(account: Account): Completable
    fun deleteMarket(account: Account, targetMarketId: String): Completable
    fun clearRefreshTokenIfUnchanged(oldRefreshToken: String, newRefreshToken: String): Completable
    fun updateCurrentAccountMarket(switchedToMarketId: String, switchedLegacyToken: LegacyToken?): Completable

    data class SaveAccountResult(
            val v1Result: AccountSaveResult,
            val v2Result: AccountSaveResult
    ) : VO
}
