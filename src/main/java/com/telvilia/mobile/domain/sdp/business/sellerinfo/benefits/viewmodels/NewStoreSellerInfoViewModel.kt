/*
 * Backs a seller store's follow, subscribe and notification-switch controls: each click handler
 * checks login, builds a URL from the cached StoreFollowInfo and runs it through the follow or
 * notify use case. Results come back through forwardFollowInfo or forwardNotificationInfo, which
 * clear button actions, write the returned URL, favorite flag and switch into the cached info, and
 * publish to one of the LiveData streams. setStoreFollowInfo must run before the clicks, because
 * every handler reads that cached object. Without it, a click that passes the login check sends
 * nothing.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain.RequestNewStoreFollowNotifyUseCase
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain.RequestNewStoreFollowUseCase
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.entity.BenefitsType
import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NewStoreSellerInfoViewModel @Inject constructor(
    private val followUseCase: RequestNewStoreFollowUseCase,
    private val notifyUseCase: RequestNewStoreFollowNotifyUseCase,
    private val deviceUser: DeviceUser
) : AutoDisposeViewModel() {
    /**
     * Cached state the click handlers read; responses overwrite its url, favorite,
     * notificationSwitch and logging in place, so each click uses the URL the server returned
     * last.
     */
    private var storeFollowInfo: StoreFollowInfo? = null
    /**
     * Value sent as enable= by sendWishRequest; it stays -1 until setEnableFlag stores 1 (ENABLE)
     * or 2 (DISABLE).
     */
    private var enableFlag = -1

    /**
     * Receives NONE-type follow results, plus any follow or subscribe result whose receiveAction
     * is SHOW_RDS_DEFAULT_POPUP.
     */
    private val noneBenefitsMutable = MutableLiveData<StoreFollowInfo>()
    private val noneBenefits: LiveData<StoreFollowInfo> = noneBenefitsMutable

    /**
     * Receives follow results whose type is not NONE and that did not come from onSubscribeClick.
     */
    private val followBenefitsMutable = MutableLiveData<StoreFollowInfo>()
    private val followBenefits: LiveData<StoreFollowInfo> = followBenefitsMutable

    /**
     * Receives results from onSubscribeClick only, whatever BenefitsType it was given.
     */
    private val subscribeBenefitsMutable = MutableLiveData<StoreFollowInfo>()
    private val subscribeBenefits: LiveData<StoreFollowInfo> = subscribeBenefitsMutable

    private val notificationMutable = MutableLiveData<StoreNotificationInfo>()
    private val notification: LiveData<StoreNotificationInfo> = notificationMutable

    /**
     * Holds the last non-null receiveAction from any response; a later response without one leaves
     * the old value in place.
     */
    private val receiveActionMutable = MutableLiveData<ActionVO?>()
    private val receiveAction: LiveData<ActionVO?> = receiveActionMutable

    /**
     * Event that onFollowClick and onSubscribeClick push through clearValue when the user is not
     * logged in.
     */
    private val loginRequiredEvent = SingleLiveEvent<Unit>()
    private val loginRequired: LiveData<Unit> = loginRequiredEvent

    /**
     * Same kind of event, used only by onNotificationSwitchClick.
     */
    private val notifyLoginEvent = SingleLiveEvent<Unit>()
    private val notifyLoginRequired: LiveData<Unit> = notifyLoginEvent

    /**
     * Call before any click handler; a null info makes every click do nothing past the login
     * check.
     */
    fun setStoreFollowInfo(info: StoreFollowInfo?) {
        this.storeFollowInfo = info
    }

    fun isLoggedIn(): Boolean = deviceUser.isCoupangLogin()

    fun getNoneBenefits(): LiveData<StoreFollowInfo> = noneBenefits

    fun getFollowBenefits(): LiveData<StoreFollowInfo> = followBenefits

    fun getNotification(): LiveData<StoreNotificationInfo> = notification

    fun getSubscribeBenefits(): LiveData<StoreFollowInfo> = subscribeBenefits

    fun getLoginRequired(): LiveData<Unit> = loginRequired

    fun getNotifyLoginRequired(): LiveData<Unit> = notifyLoginRequired

    fun getReceiveAction(): LiveData<ActionVO?> = receiveAction

    /**
     * Sends the cached follow URL and, separately, its click logs; the logs go out even when url
     * is null, but only if storeFollowInfo is set. The default NONE type routes the result to
     * noneBenefits.
     */
    fun onFollowClick(type: BenefitsType = BenefitsType.NONE) {
        // A logged-out user gets the login event, and no request or log is sent.
        if (!isLoggedIn()) {
            loginRequiredEvent.clearValue()
            return
        }

        storeFollowInfo?.let {
            it.url?.let { url ->
                sendWishRequest(url, it.favorite, type)
            }

            it.logging?.let { logging ->
                ComponentLogFacade.sendClickLogs(logging)
            }
        }
    }

    /**
     * Uses the switch's own URL rather than the follow URL, and routes the result through
     * notifyUseCase to forwardNotificationInfo.
     */
    fun onNotificationSwitchClick() {
        if (!isLoggedIn()) {
            notifyLoginEvent.clearValue()
            return
        }

        storeFollowInfo?.notificationSwitch?.url?.let {
            sendNotifyRequest(it)
        }
    }

    fun onSubscribeClick(type: BenefitsType) {
        if (!isLoggedIn()) {
            loginRequiredEvent.clearValue()
            return
        }

        storeFollowInfo?.url?.let {
            // Turn the subscribe flag on and pass the current notification state along
            val url = it.replace(SUBSCRIBE_FLAG_OFF, SUBSCRIBE_FLAG_ON)
            // A missing switch or a null enabled counts as disabled, which gives enable=2.
            val isEnable = storeFollowInfo?.notificationSwitch?.enabled == true
            val enableParam = if (isEnable) ENABLE else DISABLE
            // For example, ...?id=5&subscribe=2 with the switch enabled is sent as
            // ...?id=5&subscribe=1&enable=1; the true flag routes the result to subscribeBenefits.
            sendReceiveRequest("$url&enable=$enableParam", type, true)
        }
    }

    /**
     * Takes effect only in sendWishRequest, and only when the cached favorite is false.
     */
    fun setEnableFlag(isEnabled: Boolean) {
        enableFlag = if (isEnabled) ENABLE else DISABLE
    }

    /**
     * Null or blank URLs send nothing. Errors go to an empty handler, so a failed request leaves
     * every LiveData unchanged. AutoDispose ends the subscription when the lifecycleScopeProvider
     * scope ends.
     */
    private fun sendNotifyRequest(url: String?) {
        url?.takeIf { it.isNotBlank() }?.let {
            notifyUseCase.invoke(it)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({ info ->
                    forwardNotificationInfo(info)
                }, { })
        }
    }

    /**
     * Same guard and error handling as sendNotifyRequest; isSubscribe is passed through so
     * forwardFollowInfo can choose subscribeBenefits.
     */
    private fun sendReceiveRequest(url: String?, type: BenefitsType, isSubscribe: Boolean) {
        url?.takeIf { it.isNotBlank() }?.let {
            followUseCase.invoke(it)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({ info ->
                    forwardFollowInfo(info, type, isSubscribe)
                }, { })
        }
    }

    private fun sendWishRequest(url: String?, isFav: Boolean?, benefitsType: BenefitsType) {
        url?.takeIf { it.isNotBlank() }?.let {
            // enable is added only when favorite is exactly false, and a null or true favorite
            // sends the URL unchanged; e.g. favorite false after setEnableFlag(true) turns u into
            // u&enable=1.
            val sendUrl = if (isFav == false) "$it&enable=$enableFlag" else it
            followUseCase.invoke(sendUrl)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({ info ->
                    forwardFollowInfo(info, benefitsType, false)
                }, { })
        }
    }

    private fun forwardFollowInfo(info: StoreFollowInfo, type: BenefitsType, isSubscribe: Boolean) {
        // Actions on the returned buttons are cleared before publishing, so observers receive
        // buttons with no action attached.
        info.followButton?.let {
            it.action = null
        }

        info.notificationSwitchButton?.let {
            it.action = null
        }

        // Keeps the cached info in step with the server so the next click starts from the new
        // state; nothing is copied if no info was set.
        storeFollowInfo?.apply {
            url = info.url
            favorite = info.favorite
            notificationSwitch = info.notificationSwitch
            logging = info.logging
        }

        // The popup action overrides normal routing: the info goes to noneBenefits whatever type
        // or isSubscribe say, and the action is published before returning.
        if (info.sdpShopBenefitInfo?.receiveAction != null && info.sdpShopBenefitInfo?.receiveAction?.type == "SHOW_RDS_DEFAULT_POPUP") {
            noneBenefitsMutable.value = info
            receiveActionMutable.value = info.sdpShopBenefitInfo?.receiveAction
            return
        }

        when {
            // isSubscribe takes priority over type, so a subscribe result never lands in
            // followBenefits; among the rest only NONE goes to noneBenefits, while FOLLOW,
            // SUBSCRIBE and ALL go to followBenefits.
            isSubscribe -> {
                subscribeBenefitsMutable.value = info
            }
            type == BenefitsType.NONE -> {
                noneBenefitsMutable.value = info
            }
            else -> {
                followBenefitsMutable.value = info
            }
        }

        // Set after the benefits value, so active observers are notified of the info before the
        // action.
        if (info.sdpShopBenefitInfo?.receiveAction != null) {
            receiveActionMutable.value = info.sdpShopBenefitInfo?.receiveAction
        }
    }

    private fun forwardNotificationInfo(info: StoreNotificationInfo) {
        info.notificationSwitchButton?.let {
            it.action = null
        }

        // Replacing the cached switch changes the enable= value that onSubscribeClick sends and
        // the URL the next switch click uses.
        storeFollowInfo?.notificationSwitch = info
        notificationMutable.value = info

        if (info.sdpShopBenefitInfo != null && info.sdpShopBenefitInfo?.receiveAction != null) {
            receiveActionMutable.value = info.sdpShopBenefitInfo?.receiveAction
        }
    }

    companion object {
        /**
         * Values sent in the enable= query parameter.
         */
        private const val DISABLE = 2
        private const val ENABLE = 1
        /**
         * onSubscribeClick matches these as plain substrings of the follow URL.
         */
        private const val SUBSCRIBE_FLAG_OFF = "subscribe=2"
        private const val SUBSCRIBE_FLAG_ON = "subscribe=1"
    }
}
