/*
 * Defines the one-shot navigation and dialog events that the reactivation ViewModel posts for its
 * screen to act on.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presentation.viewmodels

sealed class ReactivateDormantEvent {
    data class MoveToTwoFactorPage(val url: String?) : ReactivateDormantEvent()
    object MoveToNextScene : ReactivateDormantEvent()
    object ShowErrorDialog : ReactivateDormantEvent()
    object LeavePage : ReactivateDormantEvent()
    object ShowReactivateDialog : ReactivateDormantEvent()
}
