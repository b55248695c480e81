package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase.Request
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase.Result
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

/**
 * 앱 최초 실행 및 설정, 시스템에 따른 앱 재시작이 아닌 Organic 앱 최초 실행 후 자동 간편 로그인 여부를 체크하는 UseCase
 * @see CheckAutoEasyLoginWithReasonUseCase
 */
@Deprecated(message = "Please use CheckAutoEasyLoginWithReasonUseCase")
interface CheckAutoEasyLoginUseCase : SingleUseCase<Request, Result> {
    /**
     * @param isOrganicStart 앱 설정 변경 및 시스템에 의한 재시작이 아닌 Organic Start 여부
     */
    data class Request(val isOrganicStart: Boolean) : UseCaseContract.Request

    /**
     * Either AutoLogin, with the chosen account and its AccountQuantity (SINGLE or MULTIPLE), or
     * Skip. Callers should handle both cases, since the implementation returns Skip on every
     * error.
     */
    sealed interface Result : UseCaseContract.Response {
        /** 자동 간편 로그인 진행 */
        data class AutoLogin(val account: Account, val accountQuantity: AccountQuantity) : Result

        /** 자동 간편 로그인 스킵 */
        data object Skip : Result
    }
}
