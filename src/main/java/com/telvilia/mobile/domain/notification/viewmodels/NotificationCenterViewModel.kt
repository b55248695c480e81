/*
 * Drives the notification center screen by turning lifecycle callbacks and user actions into
 * NotificationCenterEvent values on a single live event. A NotificationCenterFragmentModel
 * snapshot holds the last seen push state and two flags that record which system settings path was
 * opened. The open methods set a flag and onPause records the push state. onResume then compares
 * that state with the live one to decide what to sync, show or report to the web page, and clears
 * both flags. Server updates go through PushBehavior and Rx use cases bound to the lifecycle
 * scope.
 */
package com.telvilia.mobile.domain.notification.viewmodels

import android.annotation.SuppressLint
import autodispose2.AutoDispose
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.notification.domain.GetNotificationCenterDefaultUrlUseCase
import com.telvilia.mobile.domain.notification.domain.UpdateAllPushSettingsOnUseCase
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.model.NotificationCenterFragmentModel
import com.telvilia.mobile.domain.notification.view.viewstate.NotificationCenterEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class NotificationCenterViewModel @Inject constructor(
  private val updateAllPushSettingsUseCase: UpdateAllPushSettingsOnUseCase,
  private val defaultUrlUseCase: GetNotificationCenterDefaultUrlUseCase,
  private val badgeHandler: CountBadgeHandler,
  private val deviceUser: DeviceUser,
  private val pushBehavior: PushBehavior,
  fragmentModel: NotificationCenterFragmentModel,
) : AutoDisposeViewModel() {
  private var fragmentModel: NotificationCenterFragmentModel = fragmentModel

  /**
   * Runs on return from the app notification settings path. Only an off-to-on change re-sends the
   * system settings, but in every case the web page gets the current state and the snapshot takes
   * it. For example, a stored false with push now enabled sends the settings and an event carrying
   * true.
   */
  @SuppressLint("ObservableAutoDispose")
  private fun backToRealSettingStatus() {
    val oldSetting: Boolean = fragmentModel.pushOnOff
    val newSetting: Boolean = isPushEnabled()

    if (oldSetting != newSetting) {
      if (newSetting) {
        sendSystemPushSettings()
      }
    }

    liveEvent.setEvent(NotificationCenterEvent.NotifyAppNotificationSettingsCompleteToWeb(newSetting))
    fragmentModel = fragmentModel.copy(pushOnOff = newSetting)
  }

  /**
   * Runs on return from the marketing settings path. An off-to-on change sends marketing consent
   * and system settings, turns all push settings on and asks for the acceptance dialog. Any other
   * case only updates the snapshot, and no event reaches the web page.
   */
  @SuppressLint("ObservableAutoDispose")
  private fun systemPushSettingsOnIfNeeded() {
    val oldSetting: Boolean = fragmentModel.pushOnOff
    val newSetting: Boolean = isPushEnabled()

    if (oldSetting != newSetting) {
      if (newSetting) {
        sendMarketingPushSetting()
        sendSystemPushSettings()
        turnOnAllPushSettings()
        liveEvent.setEvent(NotificationCenterEvent.ShowAcceptanceDialog)
      }
    }
    fragmentModel = fragmentModel.copy(pushOnOff = newSetting)
  }

  private fun isPushEnabled(): Boolean = pushBehavior.isNotificationEnabled()

  @SuppressLint("ObservableAutoDispose")
  private fun sendMarketingPushSetting() {
    pushBehavior.sendMarketingPushSettingToServerOn(null)
  }

  @SuppressLint("ObservableAutoDispose")
  private fun sendSystemPushSettings() {
    pushBehavior.sendSystemPushSettingsToServer(null)
  }

  @SuppressLint("ObservableAutoDispose")
  private fun turnOnAllPushSettings() {
    // The subscription is tied to the lifecycle scope, and both callbacks are empty, so the view
    // is not told the outcome.
    updateAllPushSettingsUseCase(true)
      .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
      .subscribe({}, {})
  }

  fun onNotificationButtonClick() {
    if (pushBehavior.isNotificationEnabled()) {
      sendMarketingPushSetting() // push체크시 마케팅 푸시 광고성정보 정보 활용동의 true 설정
      turnOnAllPushSettings()
      liveEvent.setEvent(NotificationCenterEvent.ShowAcceptanceDialog)
    } else {
      liveEvent.setEvent(NotificationCenterEvent.ShowNotificationSettingDialog)
    }
  }

  /**
   * The badge is cleared even when there is no login. With a login, the use case gets the default
   * URL and the current push state, and each URL it emits is forwarded for an authenticated load.
   */
  fun loadNotificationCenterPage() {
    // ClearBadge
    badgeHandler.updateNotificationCount(0)
    if (deviceUser.isCoupangLogin()) {
      defaultUrlUseCase(
        GetNotificationCenterDefaultUrlUseCase.Params(
          defaultUrl = NOTIFICATION_CENTER_DEFAULT_URL,
          pushOnOff = pushBehavior.isNotificationEnabled(),
        ),
      )
        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        .subscribe({ url ->
          liveEvent.setEvent(NotificationCenterEvent.LoadUrlWithAuth(url))
        }, {})
    }
  }

  fun openSystemSettingForNotification() {
    fragmentModel = fragmentModel.copy(openAppNotificationSettings = true)
    pushBehavior.openNotificationSystemSetting()
  }

  fun openSystemSettingForMarketing() {
    fragmentModel = fragmentModel.copy(openSetting = true)
    pushBehavior.openNotificationSystemSetting()
  }

  /**
   * Recording the push state before the app leaves means a change made in system settings shows up
   * as a difference in onResume.
   */
  fun onPause() {
    fragmentModel = fragmentModel.copy(pushOnOff = pushBehavior.isNotificationEnabled())
  }

  /**
   * openSetting is checked before openAppNotificationSettings, so when both are set only the
   * marketing path runs. Without a login the flags are not cleared.
   */
  fun onResume() {
    if (deviceUser.isCoupangLogin()) {
      liveEvent.setEvent(NotificationCenterEvent.ShowWebView)
      val openSettingPage = fragmentModel.openSetting
      val openSystemSettingPage = fragmentModel.openAppNotificationSettings
      if (openSettingPage) {
        systemPushSettingsOnIfNeeded()
      } else if (openSystemSettingPage) {
        backToRealSettingStatus()
      }
      fragmentModel = fragmentModel.copy(openSetting = false, openAppNotificationSettings = false)
    } else {
      liveEvent.setEvent(NotificationCenterEvent.ShowBeforeLoginView)
    }
  }

  private val liveEvent: MutableLiveEvent<NotificationCenterEvent> = MutableLiveEvent()

  fun getLiveEvent(): LiveEvent<NotificationCenterEvent> = liveEvent

  companion object {
    private const val NOTIFICATION_CENTER_DEFAULT_URL = "https://notification-front-web.example/m/index"
  }
}
