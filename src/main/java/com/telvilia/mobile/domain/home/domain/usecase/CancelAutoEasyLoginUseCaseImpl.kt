/*
 * Cancels automatic easy login from home and checks whether several accounts are stored.
 * cancelAutoLogin matches stored accounts against the cached member's memberSrl. With no match it
 * completes; otherwise it logs out and posts a Cancelled state for the Home entry point with that
 * account.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import io.reactivex.rxjava3.core.Completable

internal class CancelAutoEasyLoginUseCaseImpl(
    private val multiAccountsRepository: MultiAccountsRepository,
    private val homeAutoEasyLoginRepository: HomeAutoEasyLoginRepository,
    private val memberManager: MemberManager
) : CancelAutoEasyLoginUseCase {

    override fun cancelAutoLogin(): Completable {
        return multiAccountsRepository.getAccounts()
            .flatMapCompletable { accounts ->
                val currentMemberSrl = memberManager.getMemberInfoCache().memberSrl
                val targetAccount = accounts.firstOrNull { account -> account.memberSrl == currentMemberSrl }
                if (targetAccount == null) {
                    Completable.complete()
                } else {
                    memberManager
                        .logoutWithObservable(null)
                        .ignoreElements()
                        .onErrorComplete()
                        .doOnComplete {
                            homeAutoEasyLoginRepository.postAutoEasyLoginState(
                                HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled(
                                    HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Home,
                                    targetAccount
                                )
                            )
                        }
                }
            }
    }

    override fun checkSwitchAccounts() = multiAccountsRepository.getAccounts()
        .map {
            it.hasMultipleAccounts()
        }
        .firstOrError()
        .onErrorReturn {
            false
        }

    /**
     * Two or more accounts count as multiple; one or none do not.
     */
    private fun List<Account>.hasMultipleAccounts(): Boolean = this.size > 1
}
