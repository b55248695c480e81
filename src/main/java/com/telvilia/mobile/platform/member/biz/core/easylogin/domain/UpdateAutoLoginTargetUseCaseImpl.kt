/*
 * Makes one account the auto-login target. It loads the stored accounts sorted and rewrites each
 * entry's isAutoLoginTarget flag, setting it true only where memberSrl matches the chosen account.
 * It then logs a register impression and saves the whole list back. When the account-market switch
 * flag is on, only accounts whose markets contain the currently selected region code are
 * rewritten.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Completable

internal class UpdateAutoLoginTargetUseCaseImpl(
    private val easyLoginRepository: MultiAccountsRepository,
    private val easyLoginLogger: EasyLoginLogger,
    private val regionBehaviorProvider: RegionBehaviorProvider,
) : UpdateAutoLoginTargetUseCase {

    override fun invoke(account: Account, pageName: String?, entryPoint: String?): Completable {
        return easyLoginRepository.getAccounts(shouldSort = true)
            .flatMapCompletable {
                // For example, with stored accounts A, B and C and B chosen, A and C become false
                // and B becomes true. If the chosen account is not stored at all, every rewritten
                // entry becomes false.
                val updatedAccounts = it.map { storedAccount ->
                    if (Member.getEnableAccountMarketSwitch()()) {
                        if (storedAccount.markets.contains(regionBehaviorProvider.getRegionBehavior().selectedRegion.regionCode.name)) {
                            storedAccount.copy(
                                isAutoLoginTarget = storedAccount.memberSrl == account.memberSrl
                            )
                        } else {
                            // An account outside the selected region keeps whatever flag it had,
                            // so a target set in another market survives.
                            storedAccount // Keep other markets untouched
                        }
                    } else {
                        storedAccount.copy(
                            isAutoLoginTarget = storedAccount.memberSrl == account.memberSrl
                        )
                    }
                }

                // Logged before the save, so the impression is recorded even if saving fails.
                easyLoginLogger.logAutoAttemptLoginAccountRegisterImpression(
                    pageName = pageName,
                    entryPoint = entryPoint,
                    memberSrl = account.memberSrl
                )

                // The full list, unchanged entries included, is written back in the sorted order;
                // this save's completion or error is the use case's result.
                easyLoginRepository.saveAccounts(updatedAccounts)
            }

    }
}
