/*
 * Specializes the V2 easy login flow for automatic attempts: it hands every dependency to the base
 * implementation, uses its own flow key, and marks the completed member as auto easy login. When
 * Member.enhanceEasyLoginApiTracking is on, invoke returns the base result unchanged. Otherwise it
 * wraps the base Single and records one duration event for whichever comes first: success, error
 * or dispose.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginDurationTracker
import com.telvilia.mobile.platform.member.security.sign.SignerFactory
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.util.Base64Encoder
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

import io.reactivex.rxjava3.core.Single

import java.util.concurrent.atomic.AtomicBoolean

class AutoEasyLoginV2UseCaseImpl(
    easyAuthRepository: EasyAuthRepository,
    multiAccountsRepository: MultiAccountsRepository,
    memberLoginHelper: MemberLoginHelper,
    memberService: MemberService,
    localeBehaviorProvider: LocaleBehaviorProvider,
    easyLoginLogger: EasyLoginLogger,
    schedulers: SchedulerProvider,
    easyLoginV2Repository: EasyLoginV2Repository,
    keyRepository: AsymmetricKeyRepository,
    signerFactory: SignerFactory,
    base64Encoder: Base64Encoder,
    regionProvider: RegionBehaviorProvider
) : EasyLoginV2UseCaseImpl(easyAuthRepository, multiAccountsRepository, memberLoginHelper, memberService, localeBehaviorProvider, easyLoginLogger, schedulers, easyLoginV2Repository, keyRepository, signerFactory, base64Encoder, regionProvider), AutoEasyLoginV2UseCase {
    /**
     * Replaces the base flow key with a fixed value for automatic attempts.
     */
    override val unifiedFlowKey: String
        get() = "auto_easy_login"

    /**
     * Sets the member's auto easy login flag first, then runs the base completion with the same
     * arguments.
     */
    override fun onLoginComplete(params: Account, member: MemberLoginVO, loginType: EasyLoginV2UseCase.LoginType, isAutoLogin: Boolean) {
        member.setAutoEasyLogin(true)
        super.onLoginComplete(params, member, loginType, isAutoLogin)
    }

    override fun invoke(params: EasyLoginV2UseCase.Params): Single<EasyLoginV2UseCase.Result> {
        // With the tracking flag on, the duration logging below is skipped entirely.
        if (Member.enhanceEasyLoginApiTracking) {
            return super.invoke(params)
        }

        // Shared by the three callbacks so that only the first terminal event is logged; for
        // example, an error followed by a dispose logs just "error".
        val hasLogged = AtomicBoolean(false)
        // Taken when invoke is called, not on subscription, so any delay before subscribing is
        // counted in the duration.
        val startTimestamp = System.currentTimeMillis()

        // Sends the elapsed milliseconds as a Double through the log interactor; a start of 1000
        // and an end of 1250 gives 250.0.
        fun logDuration(scenario: String, errorMessage: String?) {
            val scenarioLog = AutoAttemptLoginDurationTracker.Builder()
                .setScenario(scenario)
                .setErrorMessage(errorMessage)
                .setDuration((System.currentTimeMillis() - startTimestamp).toDouble())
                .build()
            Member.getLogInteractor2().log(scenarioLog)
        }

        // 성공/에러/dispose 중 처음 발생한 경우만 기록
        fun logOnce(scenario: String, errorMessage: String?) {
            // compareAndSet checks and sets the flag in one atomic step, so callbacks on different
            // threads still log only once.
            if (hasLogged.compareAndSet(false, true)) {
                logDuration(scenario, errorMessage)
            }
        }

        // The flag and start time belong to this invoke call, so a second subscription to the same
        // Single logs nothing more.
        return super.invoke(params)
            .doOnSuccess { logOnce("success", null) }
            .doOnError { logOnce("error", it.message) }
            .doOnDispose { logOnce("dispose", null) }
    }
}
