/*
 * Reads stored easy-login accounts from the multi-account repository. It returns either the whole
 * list with the newest recentLoginTimeStamp first, or the one account whose memberSrl matches the
 * cached member id.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException
import com.telvilia.mobile.platform.member.cache.MemberInfoCache

import io.reactivex.rxjava3.core.Observable

class GetAccountsUseCaseImpl(
    private val accountsRepository: MultiAccountsRepository,
    private val memberCache: MemberInfoCache
) : GetAccountsUseCase {

    override fun getAccounts(): Observable<List<Account>> {
        return accountsRepository.getAccounts2().map { accounts ->
            accounts.sortedByDescending { it.recentLoginTimeStamp }
        }
    }

    override fun getLoginAccount(): Observable<Account> {
        // The id is read once per call, so every later emission is matched against this value.
        val id = memberCache.getMemberSrl()

        return accountsRepository.getAccounts2()
            .map { accounts ->
                accounts.find { it.memberSrl == id } ?: throw AccountException.AccountNotFoundException()
            }
    }

}
