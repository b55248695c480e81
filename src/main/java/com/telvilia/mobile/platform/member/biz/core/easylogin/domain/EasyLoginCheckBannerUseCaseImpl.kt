/*
 * Derives the banner flags from the number of stored accounts. It waits synchronously for the
 * account list, then returns an already-built Single.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository

import io.reactivex.rxjava3.core.Single

import kotlin.Unit

class EasyLoginCheckBannerUseCaseImpl(
    private val accountsRepository: MultiAccountsRepository
) : EasyLoginCheckBannerUseCase {
    override fun invoke(params: Unit): Single<EasyLoginCheckBannerUseCase.Result> {
        return accountsRepository.getAccounts2()
            .map {
                it.size == 1
            }
            .blockingSingle()
            .let {
                // Both branches set showBanner and singleAccount to the same value, which is true
                // only for exactly one account. For example, two accounts give Success(false,
                // false).
                if (it) Single.just(EasyLoginCheckBannerUseCase.Result.Success(true, it))
                else Single.just(EasyLoginCheckBannerUseCase.Result.Success(false, it))
            }
    }
}
