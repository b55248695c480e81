/*
 * Defines the closed set of events the splash screen's logic can send to its UI. Because the class
 * is sealed, a `when` over it can be exhaustive. Events that carry no data are singleton objects,
 * and events that carry data are data classes.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

sealed class SplashViewEvent {
    object ShowProgress : SplashViewEvent()
    object DismissProgress : SplashViewEvent()
    object RestartApp : SplashViewEvent()
    object MoveToOnboarding : SplashViewEvent()
    object MoveToCoupangMobileWebActivity : SplashViewEvent()
    /**
     * withAnim defaults to true, so MoveToMainActivity() asks for the animated transition unless
     * false is passed.
     */
    data class MoveToMainActivity(val withAnim: Boolean = true) : SplashViewEvent()
    data class ShowMarketSwitchNudge(val isMarketSwitch: Boolean) : SplashViewEvent()
    object ShowForcedUpdateDialog : SplashViewEvent()
    object ShowOptionalUpdateDialog : SplashViewEvent()
    data class ShowInspectionDialog(
        val title: String?,
        val notice: String?,
        val isClosingFlag: Boolean
    ) : SplashViewEvent()
    /**
     * The list's element type is unchecked (List<*>), so consumers must cast each item.
     */
    data class ShowLanguageSelectionDialog(val languages: List<*>) : SplashViewEvent()
    data class ShowIntroErrorMsgDialog(val message: String?) : SplashViewEvent()
    object ShowIntroErrorRetryDialog : SplashViewEvent()
    data class ShowAutoLoginSnackBar(val account: Account) : SplashViewEvent()
    object FinishIntro : SplashViewEvent()
    object MoveToMarket : SplashViewEvent()
}
