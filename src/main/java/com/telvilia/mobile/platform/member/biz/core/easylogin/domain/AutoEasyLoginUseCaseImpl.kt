/*
 * Runs the shared login flow as an auto easy login and, unless Member.enhanceEasyLoginApiTracking
 * is set, logs how long each attempt took. invoke wraps the parent's Completable. Whichever of
 * complete, error or dispose fires first records one duration event with its scenario.
 * completeLogin flags the member as an auto easy login before handing it to the parent.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginDurationTracker
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 자동 로그인 사용
 */
internal class AutoEasyLoginUseCaseImpl(
    easyAuthRepository: EasyAuthRepository,
    multiAccountsRepository: MultiAccountsRepository,
    memberLoginHelper: MemberLoginHelper,
    memberService: MemberService,
    localeBehaviorProvider: LocaleBehaviorProvider,
    regionBehaviorProvider: RegionBehaviorProvider,
    easyLoginLogger: EasyLoginLogger,
) : LoginUseCaseImpl(
    easyAuthRepository,
    multiAccountsRepository,
    memberLoginHelper,
    memberService,
    localeBehaviorProvider,
    easyLoginLogger,
    regionBehaviorProvider
), AutoEasyLoginUseCase {

    /**
     * Overrides the parent's source label for this login path.
     */
    override val loginSource: String
        get() = "auto_easy_login"

    override fun completeLogin(
        params: Account,
        member: MemberLoginVO,
    ) {
        // Set before delegating, so the member object the parent receives already carries the
        // flag.
        member.autoEasyLogin = true
        super.completeLogin(params, member)
    }

    override fun invoke(params: Account): Completable {
        // With this switch on, the parent's result is returned without the duration logging below.
        if (Member.enhanceEasyLoginApiTracking) {
            return super.invoke(params)
        }

        // One flag per returned Completable, shared by its three callbacks and by every
        // subscription to it.
        val isFinalized = AtomicBoolean(false)
        // Taken when invoke is called, not at subscription, so any wait before subscribing counts
        // toward the duration.
        val startedAt = System.currentTimeMillis()

        return super.invoke(params)
            .doOnComplete {
                logOnce(isFinalized, startedAt, SCENARIO_SUCCESS, null)
            }
            .doOnError { throwable ->
                logOnce(
                    isFinalized,
                    startedAt,
                    SCENARIO_ERROR,
                    throwable.message
                )
            }
            .doOnDispose {
                logOnce(isFinalized, startedAt, SCENARIO_DISPOSE, null)
            }
    }

    private fun logOnce(
        isFinalized: AtomicBoolean,
        startedAt: Long,
        scenario: String,
        errorMessage: String?,
    ) {
        // compareAndSet lets only the first terminal event log; for example, a dispose after
        // completion is ignored.
        if (!isFinalized.compareAndSet(false, true)) return
        logDuration(startedAt, scenario, errorMessage)
    }

    private fun logDuration(
        startedAt: Long,
        scenario: String,
        errorMessage: String?,
    ) {
        // Duration is elapsed milliseconds as a Double; started at 1000 and logged at 1350 gives
        // 350.0.
        Member.getLogInteractor().log(
            AutoAttemptLoginDurationTracker.Builder()
                .setScenario(scenario)
                .setErrorMessage(errorMessage)
                .setDuration((System.currentTimeMillis() - startedAt).toDouble())
                .build()
        )
    }

    companion object {
        private const val SCENARIO_SUCCESS = "success"
        private const val SCENARIO_ERROR = "error"
        private const val SCENARIO_DISPOSE = "dispose"
    }
}
