/*
 * Removes an easy-login account, locally and on the server, and logs each step. invoke logs an
 * impression and reads the current region code. If the market-switch flag is on and the account is
 * not exclusive to that market, it only removes the account's data for the current market.
 * Otherwise it merges three removals that mergeArray subscribes to at once: the server key, the
 * server refresh token and the local record. Local and market removals swallow their errors. The
 * two remote removals log DeleteSuccess or DeleteFailed but pass stream errors on to the merged
 * Completable.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isExclusiveTo
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.init.Member

import io.reactivex.rxjava3.core.Completable

class DeleteAccountUseCaseImpl(
    private val accountsRepository: MultiAccountsRepository,
    private val easyAuthRepository: EasyAuthRepository,
    private val easyLoginLogger: EasyLoginLogger,
    private val regionBehaviorProvider: RegionBehaviorProvider,
) : DeleteAccountUseCase {

    override operator fun invoke(account: Account, sourceType: String): Completable {
        logDeleteImpression(sourceType,account)

        // The region code's enum name serves as the market string for isExclusiveTo and
        // deleteMarket.
        val currentMarket = regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name

        return if (Member.enableAccountMarketSwitch()) {
            if (account.isExclusiveTo(currentMarket)) {
                Completable.mergeArray(
                    deleteRemoteKey(account),
                    deleteRefreshTokenRemote(account.refreshToken, account.memberSrl, sourceType),
                    tryDeleteLocalData(account)
                )
            } else {
                // With a single source, mergeArray behaves like deleteMarketData alone, so no
                // remote call or full local deletion happens.
                Completable.mergeArray(
                    deleteMarketData(account, currentMarket)
                )
            }
        } else {
            // With the flag off, every account gets the full server and local removal.
            Completable.mergeArray(
                deleteRemoteKey(account),
                deleteRefreshTokenRemote(account.refreshToken, account.memberSrl, sourceType),
                tryDeleteLocalData(account)
            )
        }

    }

    /**
     * If the lookup fails or the deletion errors, the result still completes without signalling
     * anything.
     */
    override fun deleteLocalByMemberSrl(memberSrl: String, source: String?): Completable {
        return accountsRepository.getAccount(memberSrl, true)
            .flatMapCompletable { account ->
                tryDeleteLocalData(account, source)
            }
            .onErrorComplete()
    }

    override fun deleteRefreshToken(memberSrl: String, refreshToken: String, source: String): Completable {
        return deleteRefreshTokenRemote(refreshToken, memberSrl, source)
    }

    /**
     * 서버에서도 키를 삭제한다.
     */
    fun deleteRemoteKey(account: Account): Completable {
        // Without a credentialId there is no server key to delete, so it completes without a
        // request.
        val credentialId = account.keyInformation?.credentialId
            ?: return Completable.complete()

        // map is used only for logging and ignoreElements drops its values. Resp types other than
        // DeleteSuccess and DeleteFailed are not logged.
        return easyAuthRepository.deleteServerKey(account.memberSrl, credentialId)
            .map { action ->
                if (action is EasyAuthRepository.Resp.DeleteSuccess) {
                    easyLoginLogger.trackEasyLoginDelete(account.memberSrl, "delete-remote-login", "success")
                } else if (action is EasyAuthRepository.Resp.DeleteFailed) {
                    easyLoginLogger.trackEasyLoginDelete(account.memberSrl, "delete-remote-login", action.errorMessage)
                }
            }
            .ignoreElements()
    }

    /**
     * 필요한 처리를 하고 데이터를 지운다.
     */
    fun tryDeleteLocalData(account: Account, source: String? = null): Completable {
        // The local record is removed first. Tracking runs only after it completes, and errors are
        // logged and then swallowed.
        return accountsRepository.deleteAccount(account)
            .doOnComplete {
                trackLocalDelete(account, source)
            }
            .doOnError { t ->
                if (account.refreshToken.isNotEmpty()) {
                    // An account with both a refresh token and keyInformation produces two failure
                    // events carrying the same message.
                    easyLoginLogger.trackEasyLoginDelete(
                        account.memberSrl,
                        "delete-local-legacy-login",
                        t.message,
                        source
                    )
                }
                if (account.keyInformation != null) {
                    easyLoginLogger.trackEasyLoginDelete(account.memberSrl, "delete-local-login", t.message, source)
                }
            }
            .onErrorComplete()
    }

    /**
     * Errors from removing the market entry are discarded, so invoke completes even if this fails.
     */
    fun deleteMarketData(account: Account, currentMarket: String): Completable {
        return accountsRepository.deleteMarket(account, currentMarket)
            .onErrorComplete()
    }

    /**
     * refreshToken이 비어 있으면 서버 요청 없이 완료한다.
     */
    fun deleteRefreshTokenRemote(
        refreshToken: String,
        memberSrl: String,
        sourceType: String
    ): Completable {
        if (refreshToken.isEmpty()) return Completable.complete()

        // The flag selects the overload without memberSrl. memberSrl is still used for the log
        // events below.
        return (if (Member.isRemovingMemberSrlFromAuthDomainApis) {
            easyAuthRepository.deleteRefreshTokenObservable(refreshToken, sourceType)
        } else {
            easyAuthRepository.deleteRefreshTokenObservable(memberSrl, refreshToken, sourceType)
        })
            .map { action ->
                if (action is EasyAuthRepository.Resp.DeleteSuccess) {
                    easyLoginLogger.trackEasyLoginDelete(memberSrl, "delete-remote-legacy-login", "success")
                } else if (action is EasyAuthRepository.Resp.DeleteFailed) {
                    easyLoginLogger.trackEasyLoginDelete(memberSrl, "delete-remote-legacy-login", action.errorMessage)
                }
            }
            .ignoreElements()
    }

    /**
     * Mirrors the error branch of tryDeleteLocalData with "success". Both events fire when both a
     * refresh token and keyInformation exist.
     */
    private fun trackLocalDelete(account: Account, source: String?) {
        if (account.refreshToken.isNotEmpty()) {
            easyLoginLogger.trackEasyLoginDelete(account.memberSrl, "delete-local-legacy-login", "success", source)
        }
        if (account.keyInformation != null) {
            easyLoginLogger.trackEasyLoginDelete(account.memberSrl, "delete-local-login", "success", source)
        }
    }

    /**
     * For example, "REACH_MAX" maps to "exceed_max". Any other value, including an empty string,
     * maps to "user_click".
     */
    fun resolveDeleteSource(sourceType: String): String = when (sourceType) {
        "REACH_MAX" -> "exceed_max"
        else -> "user_click"
    }

    /**
     * Runs before any deletion, so the impression is logged even if every removal later fails.
     */
    fun logDeleteImpression(sourceType: String, account: Account) {
        val source = resolveDeleteSource(sourceType)
        easyLoginLogger.logEasyLoginDeleteAccountImpression(source, account.memberSrl)
    }

}
