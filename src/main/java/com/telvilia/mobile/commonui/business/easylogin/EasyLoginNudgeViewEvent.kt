/*
 * Lists the actions the nudge view reports: shown, enroll tapped, dismissed with a reason, and the
 * dismiss checkbox toggled.
 */
package com.telvilia.mobile.commonui.business.easylogin

sealed class EasyLoginNudgeViewEvent {
    data object Impressed : EasyLoginNudgeViewEvent()
    data object Enroll : EasyLoginNudgeViewEvent()
    data class Dismiss(val reason: EasyLoginNudgeDismissReason) : EasyLoginNudgeViewEvent()
    data class ToggleDismissOption(val isChecked: Boolean) : EasyLoginNudgeViewEvent()
}
