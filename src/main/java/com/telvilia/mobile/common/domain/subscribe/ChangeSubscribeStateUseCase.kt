/*
 * Declares the contract for changing the wished (subscribe) state. Param carries the requested
 * state and whether a toast may be shown, and the sealed Result gives the four outcomes a caller
 * must handle: success, error, a login redirect, or an opt-in popup.
 */
package com.telvilia.mobile.common.domain.subscribe

import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.subscribe.PopupNudgingContentVO
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface ChangeSubscribeStateUseCase : SingleUseCase<ChangeSubscribeStateUseCase.Param, ChangeSubscribeStateUseCase.Result> {
    /**
     * Defaults ask for the not-wished state with a toast allowed.
     */
    data class Param (
        val isWished : Boolean = false,
        val shouldToastPopup: Boolean = true
    ) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        /**
         * Both fields may be null; toast is null when the caller turned toasts off.
         */
        data class Success(val toastPopup: SubscribeResponse.SubscribeVO.ToastPopupVO?, val wishButton: WishButtonVO?): Result
        object Error : Result
        /**
         * code defaults to 111 when none is given.
         */
        data class MoveLoginPage(val code: Int = 111) : Result //로그인 페이지 이동.
        data class ShowOptInPopup(val appOptInPopup: PushOptInPopupVO, val systemOptInPopup: PopupNudgingContentVO?): Result // 구독 팝업 관련
    }
}
