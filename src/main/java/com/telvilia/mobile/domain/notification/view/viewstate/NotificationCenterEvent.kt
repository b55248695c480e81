/*
 * Defines the one-shot events the notification center view model sends its view: a push-state
 * report for the web page, which screen to show, an authenticated URL load, and two dialogs.
 */
package com.telvilia.mobile.domain.notification.view.viewstate

internal sealed interface NotificationCenterEvent {
  data class NotifyAppNotificationSettingsCompleteToWeb(val pushOnOff: Boolean) : NotificationCenterEvent
  object ShowWebView : NotificationCenterEvent
  object ShowBeforeLoginView : NotificationCenterEvent
  data class LoadUrlWithAuth(val url: String) : NotificationCenterEvent
  object ShowAcceptanceDialog : NotificationCenterEvent
  object ShowNotificationSettingDialog : NotificationCenterEvent
}
