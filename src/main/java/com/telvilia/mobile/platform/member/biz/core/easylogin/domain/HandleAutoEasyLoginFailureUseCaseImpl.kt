/*
 * Decides how the UI reacts when an automatic easy login fails, by comparing the account stored as
 * failed in the repository with the member currently cached as logged in. The failed account must
 * be saved through saveFailureAccount before invoke runs, because invoke reads it back rather than
 * taking it as a parameter. When the failed member and the current member match, only a
 * TOKEN_EXPIRED_B failure leads to a snackbar. Otherwise an enrollment dialog is offered when easy
 * login is on, or when the stored multi-account list contains the current member.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.ImproveAutoEasyLoginFailureRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import io.reactivex.rxjava3.core.Single

class HandleAutoEasyLoginFailureUseCaseImpl(
    private val improveAutoEasyLoginFailureRepository: ImproveAutoEasyLoginFailureRepository,
    private val multiAccountsRepository: MultiAccountsRepository,
    private val currentLoginInfo: MemberInfoCache
) : HandleAutoEasyLoginFailureUseCase {

    override fun getFailureAccount(): Account? {
        return improveAutoEasyLoginFailureRepository.failureAccount
    }

    override fun saveFailureAccount(account: Account?) {
        improveAutoEasyLoginFailureRepository.failureAccount = account
    }

    override fun invoke(params: HandleAutoEasyLoginFailureUseCase.Params): Single<HandleAutoEasyLoginFailureUseCase.Response> {
        val currentMemberSrl = currentLoginInfo.memberSrl
        val failureAccount = improveAutoEasyLoginFailureRepository.failureAccount

        // With no stored failure account the right side is null, so this branch is taken only when
        // the cached memberSrl is also null. Example: current 100 and failed 100 with
        // TOKEN_EXPIRED_B gives the snackbar, and any other failure type gives Ignore.
        if (currentMemberSrl == failureAccount?.memberSrl) {
            return if (params.failureType == AutoEasyLoginFailureType.TOKEN_EXPIRED_B) {
                Single.just(
                    HandleAutoEasyLoginFailureUseCase.Response.ShowRegisterAutologinSnackBar(
                        accountName = currentLoginInfo.name
                    )
                )
            } else {
                Single.just(HandleAutoEasyLoginFailureUseCase.Response.Ignore)
            }
        }

        // A different account failed: offer enrollment directly when easy login is enabled
        if (currentLoginInfo.enableEasyLogin == true) {
            return Single.just(
                HandleAutoEasyLoginFailureUseCase.Response.ShowEnrollmentDialog(
                    failureType = params.failureType,
                    account = improveAutoEasyLoginFailureRepository.failureAccount
                )
            )
        }

        // Reached when enableEasyLogin is false or null. An empty account list, or a list without
        // the current member, yields Ignore, and singleOrError turns the result into the returned
        // Single.
        return multiAccountsRepository.getAccounts()
            .flatMapSingle<HandleAutoEasyLoginFailureUseCase.Response> { accounts ->
                when {
                    accounts.isEmpty() -> Single.just(HandleAutoEasyLoginFailureUseCase.Response.Ignore)
                    accounts.any { it.memberSrl == currentLoginInfo.memberSrl } -> Single.just(
                        HandleAutoEasyLoginFailureUseCase.Response.ShowEnrollmentDialog(
                            failureType = params.failureType,
                            account = improveAutoEasyLoginFailureRepository.failureAccount
                        )
                    )
                    else -> Single.just(HandleAutoEasyLoginFailureUseCase.Response.Ignore)
                }
            }
            .singleOrError()
    }
}
