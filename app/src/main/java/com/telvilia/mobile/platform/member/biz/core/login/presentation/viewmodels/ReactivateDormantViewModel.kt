/*
 * Drives the dormant-account reactivation screen by posting ReactivateDormantEvent values to a
 * single event stream that the screen observes. The dialog and leave requests post an event
 * straight away. requestReactivation runs the use case and maps its result, or its failure, to
 * exactly one event. The subscription is bound to the ViewModel's lifecycle scope through
 * AutoDispose, so it is disposed when that scope ends.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presentation.viewmodels

import autodispose2.AutoDispose

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biz.core.login.domain.ReactivateDormantUseCase
import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam

class ReactivateDormantViewModel(
    override val schedulers: SchedulerProvider = SchedulerProvider(),
    private val reactivateDormantUseCase: ReactivateDormantUseCase) : AutoDisposeViewModel(schedulers) {

    private val liveEvent = MutableLiveEvent<ReactivateDormantEvent>()

    /**
     * Exposed as the read-only LiveEvent type, so only this ViewModel can post events.
     */
    val events: LiveEvent<ReactivateDormantEvent> = liveEvent

    private fun emitErrorDialog() {
        liveEvent.postEvent(ReactivateDormantEvent.ShowErrorDialog)
    }

    private fun emitMoveToNextScene() {
        liveEvent.postEvent(ReactivateDormantEvent.MoveToNextScene)
    }

    private fun emitMoveToTwoFactorPage(url: String?) {
        liveEvent.postEvent(ReactivateDormantEvent.MoveToTwoFactorPage(url = url))
    }

    fun showReactivateDialog() {
        liveEvent.postEvent(ReactivateDormantEvent.ShowReactivateDialog)
    }

    fun leavePage() {
        liveEvent.postEvent(ReactivateDormantEvent.LeavePage)
    }

    /**
     * Posts the same event as showReactivateDialog, so the two entry points behave the same.
     */
    fun requestReactivateDialog() {
        liveEvent.postEvent(ReactivateDormantEvent.ShowReactivateDialog)
    }

    /**
     * Success data chooses the target. When two-factor auth is required, it posts
     * MoveToTwoFactorPage with the login VO's url, which may be null. A finished reactivation
     * posts MoveToNextScene, and any error from the use case posts ShowErrorDialog.
     */
    fun requestReactivation(reactivateToken : String, agreementUpdated : Boolean) {
        reactivateDormantUseCase(
            ReactivateDormantUseCase.Request(
                ReactivateRequestParam(
                    reactivateToken,
                    agreementUpdated
                )
            )
        )
            .to(AutoDispose.autoDisposable(this.lifecycleScopeProvider))
            .subscribe(
                { response ->
                    when(val examinedData = response.data){
                        is ReactivateDormantData.TwoFactorAuthRequired -> emitMoveToTwoFactorPage(examinedData.getMemberLoginVO().url)
                        is ReactivateDormantData.ReactivationSucceed -> emitMoveToNextScene()
                    }
                },
                {
                    // 에러 처리
                    emitErrorDialog()
                }
            )
    }
}
