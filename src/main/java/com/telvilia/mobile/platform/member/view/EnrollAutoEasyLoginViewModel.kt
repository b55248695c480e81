/*
 * Backs the auto easy login enrollment nudge by logging its impression, click and close, and by
 * enrolling an account on request. Navigation arguments are read lazily from the SavedStateHandle
 * and passed with the cached member serial to each logging call. Enrollment runs the update use
 * case under the view model's scope, and both success and failure end in a Dismiss event on
 * liveEvent.
 */
package com.telvilia.mobile.platform.member.view

import androidx.lifecycle.SavedStateHandle
import autodispose2.AutoDispose
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.addMarket
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.core.HomeSplashNudgeClose
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class EnrollAutoEasyLoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val updateAutoLoginTargetUseCase: UpdateAutoLoginTargetUseCase,
    private val memberInfoCache: MemberInfoCache,
    private val regionBehaviorProvider: RegionBehaviorProvider,
    private val easyLoginLogger: EasyLoginLogger,
) : AutoDisposeViewModel() {

    private val uiEvent: MutableLiveEvent<EnrollAutoEasyLoginUiEvent> = MutableLiveEvent()
    /**
     * Read-only view of uiEvent, so only this view model can post events.
     */
    val liveEvent: LiveEvent<EnrollAutoEasyLoginUiEvent> get() = uiEvent

    /**
     * Each argument is read on first use and stays null when its key is absent from the saved
     * state.
     */
    private val domain: String? by lazy { savedStateHandle.get<String>("domain") }

    private val pageName: String? by lazy { savedStateHandle.get<String>("pageName") }

    private val sourceType: String? by lazy { savedStateHandle.get<String>("sourceType") }

    /**
     * Read under the snake_case key failed_member_srl, unlike the camelCase keys above.
     */
    private val failedMemberSrl: String? by lazy { savedStateHandle.get<String>("failed_member_srl") }

    fun onSplashNudgeClick() {
        easyLoginLogger.logSplashNudgeClick(
            domain,
            pageName,
            failedMemberSrl,
            memberInfoCache.memberSrl,
            sourceType
        )
    }

    fun onHomeSplashNudgeClose(closeArea: HomeSplashNudgeClose.CloseArea) {
        easyLoginLogger.logHomeSplashNudgeClose(
            domain,
            pageName,
            failedMemberSrl,
            memberInfoCache.memberSrl,
            sourceType,
            closeArea
        )
    }

    fun onSplashNudgeImpression() {
        easyLoginLogger.logSplashNudgeImpression(
            domain,
            pageName,
            failedMemberSrl,
            memberInfoCache.memberSrl,
            sourceType
        )
    }

    fun enrollAutoEasyLogin(account: Account) {
        // Example: an account with isAutoEasyLoginTarget false becomes a copy with it set to true,
        // and the passed account is not modified.
        var updatedAccount = account.copy(isAutoEasyLoginTarget = true)
        // When this switch is on, the copy is also tagged with the name of the selected region's
        // code.
        if (Member.enableAccountMarketSwitch.invoke()) {
            updatedAccount =
                updatedAccount.addMarket(regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name)
        }
        // The subscription is bound to scopeProvider through AutoDispose, so it is disposed when
        // that scope ends.
        updateAutoLoginTargetUseCase(
            updatedAccount,
            "otp_password",
            sourceType
        )
            .to(AutoDispose.autoDisposable<Any>(scopeProvider))
            .subscribe(
                { onEasyLoginEnrolled(updatedAccount) },
                {
                    // On failure the nudge is dismissed as well, but the cache is left untouched.
                    uiEvent.postEvent(EnrollAutoEasyLoginUiEvent.Dismiss)
                }
            )
    }

    private fun onEasyLoginEnrolled(account: Account) {
        // Stores the enrolled member serial in the cache before the Dismiss event is posted.
        memberInfoCache.setAutoMultiEasyLoginInfo(account.memberSrl)
        uiEvent.postEvent(EnrollAutoEasyLoginUiEvent.Dismiss)
    }
}
