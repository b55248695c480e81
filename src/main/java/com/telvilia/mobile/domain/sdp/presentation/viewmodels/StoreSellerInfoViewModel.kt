/*
 * Keeps a store's follow and notification state for the screen and turns taps into server
 * requests. Callers seed followInfo first, and the toggle methods read their URLs from it after a
 * login check. Requests run through use cases bound to the ViewModel lifecycle. Successful
 * responses update followInfo and are posted to followLiveData or notificationLiveData, and errors
 * are dropped.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowNotifyUseCase
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowUseCase
import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class StoreSellerInfoViewModel @Inject constructor(
        requestStoreFollowUseCase: RequestStoreFollowUseCase,
        requestStoreFollowNotifyUseCase: RequestStoreFollowNotifyUseCase,
        deviceUser: DeviceUser
) : AutoDisposeViewModel() {

    private val followUseCase = requestStoreFollowUseCase
    private val notifyUseCase = requestStoreFollowNotifyUseCase
    private val deviceUser = deviceUser

    private var followInfo: StoreFollowInfo? = null
    /**
     * Stays -1 until setEnableFlag runs, then holds 1 for true and 2 for false.
     */
    private var enableParam = -1

    private val followData = MutableLiveData<StoreFollowInfo>()
    private val notifyData = MutableLiveData<StoreNotificationInfo>()
    private val loginWishEvent = SingleLiveEvent<Any>()
    private val loginNotifyEvent = SingleLiveEvent<Any>()

    val followLiveData: LiveData<StoreFollowInfo> = followData
    val notificationLiveData: LiveData<StoreNotificationInfo> = notifyData
    val wishLoginEvent: LiveData<Any> = loginWishEvent
    val notifyLoginEvent: LiveData<Any> = loginNotifyEvent

    fun getFollowInfo(): StoreFollowInfo? = followInfo
    /**
     * While followInfo is null, toggleWish and toggleNotify return without sending anything.
     */
    fun setFollowInfo(f: StoreFollowInfo?) { followInfo = f }
    fun setEnableFlag(enable: Boolean) { enableParam = if (enable) 1 else 2 }

    /**
     * When the user is not logged in, this only calls clearValue on loginWishEvent and sends no
     * request.
     */
    fun toggleWish() {
        if (!deviceUser.isCoupangLogin) {
            loginWishEvent.clearValue()
            return
        }

        val info = followInfo ?: return
        processWishRequest(info.url, info.favorite)
        info.logging?.let { ComponentLogFacade.sendClickLogs(it) }
    }

    /**
     * This uses the same login gate as toggleWish, but with loginNotifyEvent and the URL inside
     * notificationSwitch, and it sends no click log.
     */
    fun toggleNotify() {
        if (!deviceUser.isCoupangLogin) {
            loginNotifyEvent.clearValue()
            return
        }

        val info = followInfo ?: return
        processNotifyRequest(info.notificationSwitch?.url)
    }

    /**
     * Unlike toggleWish, this skips the login check and does not need followInfo.
     */
    fun requestWish(url: String?, enable: Boolean?) {
        processWishRequest(url, enable)
    }

    fun requestNotify(url: String?) {
        processNotifyRequest(url)
    }

    private fun processWishRequest(url: String?, enable: Boolean?) {
        if (url.isNullOrBlank()) return

        // Only an explicit false adds the parameter, and null or true leave the URL as it is; for
        // example, "a?id=5" with enableParam 2 becomes "a?id=5&enable=2".
        val target = if (enable == false) "$url&enable=$enableParam" else url
        followUseCase.invoke(target)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { info -> applyFollowInfo(info) },
                { } // 실패는 무시한다
            )
    }

    private fun processNotifyRequest(url: String?) {
        if (url.isNullOrBlank()) return

        notifyUseCase.invoke(url)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { info -> applyNotification(info) },
                { } // 실패는 무시한다
            )
    }

    private fun applyFollowInfo(info: StoreFollowInfo) {
        // Replacing followInfo first means later toggles use the URL and favorite flag from the
        // latest response.
        followInfo = info
        followData.value = info
    }

    private fun applyNotification(info: StoreNotificationInfo) {
        // This patches the held followInfo in place without reposting followLiveData, so only
        // notificationLiveData observers hear of the change.
        followInfo?.apply {
            notificationSwitch = info
            notificationSwitchButton = info.notificationSwitchButton
        }
        notifyData.value = info
    }
}
