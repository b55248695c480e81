/*
 * Defines the single-result easy login use case: callers pass an account and how the login was
 * triggered, and get back the login type that was used. Each enum constant carries its matching
 * logging-schema value, so implementations can report the trigger and the action type without any
 * further mapping.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression

/**
 * E/L 2.0 로그인 비즈니스 로직
 */
interface EasyLoginV2UseCase : SingleUseCase<EasyLoginV2UseCase.Params, EasyLoginV2UseCase.Result> {

    /**
     * AutoAttemptLogin 인지 EasyLogin 인지 구분
     */
    enum class LoginBy(val loggingValue: EasyLoginTokenGenerateImpression.LoginBy) {
        EASY_LOGIN(EasyLoginTokenGenerateImpression.LoginBy.EASY_LOGIN),
        AUTO_ATTEMPT_LOGIN(EasyLoginTokenGenerateImpression.LoginBy.AUTO_ATTEMPT_LOGIN)
    }

    /**
     * 이지로그인을 시도하는 타입(로깅 시 ActionType 으로 쓰임).
     */
    enum class LoginType(val loggingValue: EasyLoginTokenGenerateImpression.ActionType) {
        LEGACY_LOGIN(EasyLoginTokenGenerateImpression.ActionType.LEGACY_LOGIN),
        LOGIN_V2(EasyLoginTokenGenerateImpression.ActionType.LOGIN_V2),
        FALLBACK_LOGIN(EasyLoginTokenGenerateImpression.ActionType.FALLBACK_LOGIN),
    }

    /**
     * loginBy picks which trigger value is reported for this attempt.
     */
    data class Params(val account: Account, val loginBy: LoginBy) : VO

    /**
     * loginType is nullable, so a result can carry no login type at all.
     */
    data class Result(val loginType: LoginType?) : VO
}
