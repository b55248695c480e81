/*
 * Saves the currently logged-in member as a stored easy-login account and then reports the
 * outcome. The account is built from the member cache and stamped with the current time. When the
 * account-market switch flag is on, the selected region code is added as a market. The repository
 * save result then decides whether a token-generate impression is logged. Any result that arrives
 * is followed by acknowledging the refresh token and recording a legacy-register success. A save
 * error is recorded with its message and still reaches the subscriber.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AccountSaveResult
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginAckRefreshTokenDataSource
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.addMarket
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.toAccount
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

internal class SaveAccountUseCaseImpl(
    private val accountsRepository: MultiAccountsRepository,
    private val ackRefreshTokenDataSource: EasyLoginAckRefreshTokenDataSource,
    private val memberCache: MemberInfoCache,
    private val timeProvider: TimeProvider,
    private val logger: EasyLoginLogger,
    private val regionBehaviorProvider: RegionBehaviorProvider,
) : SaveAccountUseCase {

    companion object {
        /**
         * 365 days in milliseconds, 31,536,000,000; leap days are not counted.
         */
        private const val YEAR_IN_MILLIS = 1000L * 60 * 60 * 24 * 365
    }

    override fun saveCurrentLoginAccount(
        source: SaveAccountUseCase.EnrollmentSource?,
        pageName: EasyLoginTokenGenerateImpression.PageName?
    ): Completable {

        // With no cached refresh token there is nothing to store, so the method completes at once:
        // no account is built, saved, logged or acknowledged.
        if (memberCache.getRefreshToken().isEmpty()) return Completable.complete()

        // fromCallable defers reading the cache and the clock until subscription, so the timestamp
        // is the subscription time, not the call time.
        return Observable.fromCallable<Account> {
            if (Member.getEnableAccountMarketSwitch()()) {
                memberCache.toAccount().copy(
                    recentLoginTimeStamp = timeProvider.currentTimeInMillis
                ).addMarket(regionBehaviorProvider.getRegionBehavior().selectedRegion.regionCode.name)
            } else {
                memberCache.toAccount().copy(
                    recentLoginTimeStamp = timeProvider.currentTimeInMillis
                )
            }
        }.flatMapCompletable { account ->
            accountsRepository.saveAccount(account)
                .doOnError {
                    // doOnError only observes the failure. The error still propagates, so the
                    // impression, the acknowledgement and the success record below are all
                    // skipped.
                    trackLegacyRegister(account, it)
                }.flatMapCompletable { result ->
                    if (Member.getEasyLoignLogging() && source != null && result != AccountSaveResult.NOT_SAVED) {
                        // Only reached when easy-login logging is on, a source was given and the
                        // result is not NOT_SAVED. The window runs one year from the login time;
                        // for example, a timestamp of 1,000 gives dateTo 31,536,001,000.
                        logger.logTokenGenerateImpression(
                            dateFrom = account.recentLoginTimeStamp.toString(),
                            dateTo = (account.recentLoginTimeStamp + YEAR_IN_MILLIS).toString(),
                            memberSrl = account.memberSrl,
                            loginCount = null,
                            easyLoginRegisterType = when (result) {
                                // Because NOT_SAVED was excluded above, this else covers every
                                // other stored result.
                                AccountSaveResult.UPDATED -> EasyLoginTokenGenerateImpression.RegisterType.REFRESH_TOKEN
                                else -> EasyLoginTokenGenerateImpression.RegisterType.ENROLLMENT
                            },
                            enrollmentSource = mapEnrollmentSource(source),
                            enrolledMethod = EasyLoginTokenGenerateImpression.EnrolledMethod.EASY_LOGIN,
                            pageName = pageName,
                            actionType = EasyLoginTokenGenerateImpression.ActionType.LEGACY_ENROLLMENT
                        )
                    }
                    // This runs for every result the save emits, including NOT_SAVED, whether or
                    // not the impression was logged.
                    ackRefreshTokenDataSource.ackRefreshToken(account.refreshToken)
                    // A null error makes trackLegacyRegister report "success".
                    trackLegacyRegister(account, null)
                    // The save result is not passed on; callers only see completion or the save
                    // error.
                    Completable.complete()
                }
        }

    }

    /**
     * Each listed value maps to the impression enum constant with the same name. A null source, or
     * any value not listed, yields null.
     */
    private fun mapEnrollmentSource(source: SaveAccountUseCase.EnrollmentSource?): EasyLoginTokenGenerateImpression.EnrollmentSource? {
        return when (source) {
            SaveAccountUseCase.EnrollmentSource.LOGIN_CHECKBOX -> EasyLoginTokenGenerateImpression.EnrollmentSource.LOGIN_CHECKBOX
            SaveAccountUseCase.EnrollmentSource.LOGIN_POPUP -> EasyLoginTokenGenerateImpression.EnrollmentSource.LOGIN_POPUP
            SaveAccountUseCase.EnrollmentSource.LOGOUT_POPUP -> EasyLoginTokenGenerateImpression.EnrollmentSource.LOGOUT_POPUP
            SaveAccountUseCase.EnrollmentSource.GW_POPUP -> EasyLoginTokenGenerateImpression.EnrollmentSource.GW_POPUP
            SaveAccountUseCase.EnrollmentSource.LOGOUT_ACCOUNT_SWITCH -> EasyLoginTokenGenerateImpression.EnrollmentSource.LOGOUT_ACCOUNT_SWITCH
            SaveAccountUseCase.EnrollmentSource.MCLP_ACCOUNT_SWITCH -> EasyLoginTokenGenerateImpression.EnrollmentSource.MCLP_ACCOUNT_SWITCH
            SaveAccountUseCase.EnrollmentSource.MCLP_POPUP -> EasyLoginTokenGenerateImpression.EnrollmentSource.MCLP_POPUP
            SaveAccountUseCase.EnrollmentSource.MLSDP_POPUP -> EasyLoginTokenGenerateImpression.EnrollmentSource.MLSDP_POPUP
            SaveAccountUseCase.EnrollmentSource.SIGNUP_CHECKBOX -> EasyLoginTokenGenerateImpression.EnrollmentSource.SIGNUP_CHECKBOX
            else -> null
        }
    }

    // Reports "success" when no error is given, otherwise the error's message
    private fun trackLegacyRegister(account: Account, error: Throwable?) {
        // Both the error path and the success path report under the same "legacy-register" label.
        // An error without a message passes a null result, and the last argument is always null
        // here.
        logger.trackEasyLoginRegister(
            account.memberSrl,
            "legacy-register",
            if (error == null) "success" else error.message,
            null
        )
    }

}
