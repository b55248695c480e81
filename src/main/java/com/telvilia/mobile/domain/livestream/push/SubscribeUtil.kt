/*
 * Works out whether the user can receive livestream pushes and, when they can't, walks them
 * through popups to change that. checkNotificationEnabled first checks the system notification
 * switch. If it is off, a popup offers the app's notification settings. If it is on and
 * checkMarketing is set, the backend marketing flag is fetched; a false flag shows a consent popup
 * whose confirm button posts a subscription. The companion holds the latest config and subscribe
 * requests so each new call cancels the earlier one. Cancel buttons, dead contexts and failed
 * subscriptions end without invoking the caller's callback.
 */
package com.telvilia.mobile.domain.livestream.push

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.runWhenLifecycleResumed
import com.telvilia.mobile.domain.livestream.livehome.model.MarketingResponse
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualPushResponse
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.EntryPointAccessors

/**
 * All behaviour is in the companion, so callers use it statically and every call shares the two
 * request slots below.
 */
class SubscribeUtil {
    companion object {
        /**
         * Holds the most recent subscribe request so the next requestMarketingSubscription call
         * can cancel it; it is never cleared after completion.
         */
        private var subscribeRequest: IRequest? = null
        /**
         * Same pattern as subscribeRequest, for the marketing config lookup.
         */
        private var pushConfigRequest: IRequest? = null

        const val SUBSCRIBE_DELAY_TIME = 500L

        // 백엔드에서 마케팅 push 수신 동의 여부를 조회한다.
        private fun checkMarketingPushFromBackend(
            network: CoupangNetwork,
            callback: (Boolean?) -> Unit
        ) {
            val request = network.get(
                buildUrl("/modular/v1/endpoints/1257164/api/push-notification/get-push-config"),
                MarketingResponse::class.java
            ).j()
            
            // Cancels whatever lookup is still held before storing this one, so two quick calls
            // leave only the newest request tracked.
            pushConfigRequest?.cancel()
            pushConfigRequest = request
            request.execute(object : HttpResponseCallback<MarketingResponse>() {
                override fun onResponse(response: MarketingResponse?) {
                    // A missing body, a failure flag or a missing rdata all become null, which
                    // fetchMarketingPushState treats the same as consent.
                    if (response == null || !response.isSuccess || response.rdata == null) {
                        callback(null)
                        return
                    }
                    response.rdata?.let {
                        // Passes the server's flag through unchanged; only an explicit false leads
                        // to the consent popup.
                        callback(it.turnOnMarketing)
                    }
                }

                override fun onError(e: HttpNetworkError) {
                    callback(null)
                }
            })
        }

        // 사용자의 노티 활성화 여부 조회
        fun checkNotificationEnabled(
            context: Context,
            checkMarketing: Boolean = true,
            callback: (Boolean?) -> Unit
        ) {
            // System-level check, made before any network work, so a device with notifications off
            // never queries the backend.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // With checkMarketing false the result is decided locally: true, with no request
                // sent.
                if (checkMarketing) {
                    fetchMarketingPushState(context, callback)
                } else {
                    callback(true)
                }
            } else {
                // Notifications are off; the callback fires only if the user picks the settings
                // button, and then with false.
                showNotificationPopup(context, callback)
            }
        }

        private fun showNotificationPopup(
            context: Context,
            callback: (Boolean?) -> Unit
        ) {
            val popupBuilder = RdsPopup.DefaultBuilder()
            popupBuilder.setTitle(getLocalizedString(R.string.coupang_app_push_setting))
            popupBuilder.setCloseIconType(CloseIconType.BLACK)
            popupBuilder.setMessage(getLocalizedString(R.string.coupang_app_push_close_desc))
            popupBuilder.setNegativeButtonStyle(NegativeButtonStyle.TEXT_BUTTON)
            popupBuilder.setNegativeButtonText(getLocalizedString(R.string.cancel))
            // Cancel only dismisses, so the caller's callback is never invoked on this path.
            popupBuilder.setNegativeButtonClickListener { _, popup ->
                closePopup(popup)
            }

            popupBuilder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
            popupBuilder.setPositiveButtonText(getLocalizedString(R.string.accepted_coupang_app_push))
            popupBuilder.setPositiveButtonClickListener { _, popup ->
                openNotificationSettings(context, callback, popup)
            }

            (popupBuilder.build() as? DefaultTemplatePopupFragment)?.apply {
                // Non-cancelable means back presses and outside taps don't dismiss it; the user
                // must use a button.
                isCancelable = false
                showWithDefaultTag(context)
                // The colour change waits until the fragment is resumed, when its message view has
                // been created.
                this@Companion.runWhenLifecycleResumed(lifecycle) { _ ->
                    setNotificationPopupTextColor(context)
                }
            }
        }

        // 팝업 종료만 처리하는 간단한 함수
        private fun closePopup(popup: RdsPopupFragment) {
            popup.dismiss()
        }

        // 팝업 텍스트 색상 변경
        private fun DefaultTemplatePopupFragment.setNotificationPopupTextColor(context: Context) {
            // If the message view isn't available, the colour is left unchanged without error.
            getMessageView()?.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.telvilia.mobile.domain.livestream.R.color.rds_bluegray_700
                )
            )
        }

        // 노티피케이션 설정 화면으로 이동
        private fun openNotificationSettings(context: Context, callback: (Boolean?) -> Unit, popup: RdsPopupFragment) {
            val intent = Intent()
            // Both branches open the same settings action; they differ only in the extras naming
            // the app, one using the documented package extra, the other the app_package and
            // app_uid keys.
            if (VersionUtils.b()) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            // NEW_TASK lets this start from a non-Activity context such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // Reports false right after launching settings, because the user's change there isn't
            // observed by this code.
            callback(false)
            popup.dismiss()
        }

        private fun fetchMarketingPushState(
            context: Context,
            callback: (Boolean?) -> Unit
        ) {
            // The network client comes from the application-level Hilt entry point, so any live
            // context works here.
            val network =
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network
            checkMarketingPushFromBackend(network) { isEnabled ->
                if (!context.isContextAlive()) return@checkMarketingPushFromBackend
                // Example: a failed lookup gives null, null == false is false, so the caller gets
                // true with no popup.
                if (isEnabled == false) {
                    showMarketingConsentPopup(context, doOpenMarketPush = {
                        requestMarketingSubscription(network) { error ->
                            if (!context.isContextAlive()) return@requestMarketingSubscription

                            // 에러가 있으면 에러 메시지 표시, 없으면 성공
                            if (error != null) {
                                // On failure the user sees the message as a toast, and the
                                // caller's callback is not invoked.
                                ToastUtil.showTextToast(context, error)
                            } else {
                                // Subscription succeeded, so the caller is told pushes are on.
                                callback(true)
                            }
                        }
                    })
                } else {
                    callback(true)
                }
            }
        }

        /**
         * Public so other screens can show the consent popup with their own message and button
         * text; null arguments fall back to the default strings.
         */
        fun showMarketingConsentPopup(
            context: Context,
            message: String? = null,
            positiveText: String? = null,
            doOpenMarketPush: () -> Unit
        ) {
            val popupBuilder = RdsPopup.DefaultBuilder()
            popupBuilder.setTitle(getLocalizedString(R.string.coupang_discount_ad))
            popupBuilder.setCloseIconType(CloseIconType.BLACK)
            popupBuilder.setMessage(message ?: getLocalizedString(R.string.coupang_discount_ad_desc))
            popupBuilder.setNegativeButtonStyle(NegativeButtonStyle.TEXT_BUTTON)
            popupBuilder.setNegativeButtonText(getLocalizedString(R.string.cancel))
            popupBuilder.setNegativeButtonClickListener { _, popup ->
                closeMarketingPopup(popup)
            }

            popupBuilder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
            popupBuilder.setPositiveButtonText(
                positiveText ?: getLocalizedString(R.string.accepted_coupang_push)
            )
            popupBuilder.setPositiveButtonClickListener { _, popup ->
                confirmMarketingPopup(doOpenMarketPush, popup)
            }

            (popupBuilder.build() as? DefaultTemplatePopupFragment)?.apply {
                isCancelable = false
                showWithDefaultTag(context)
                this@Companion.runWhenLifecycleResumed(lifecycle) { _ ->
                    setMarketingPopupTextColor(context)
                }
            }
        }

        // 마케팅 팝업 닫기
        private fun closeMarketingPopup(popup: RdsPopupFragment) {
            popup.dismiss()
        }

        // 마케팅 팝업 확인
        private fun confirmMarketingPopup(doOpenMarketPush: () -> Unit, popup: RdsPopupFragment) {
            // Runs the caller's action before dismissing, so the subscription request starts while
            // the popup is still attached.
            doOpenMarketPush()
            popup.dismiss()
        }

        // 마케팅 팝업 텍스트 색상 변경
        private fun DefaultTemplatePopupFragment.setMarketingPopupTextColor(context: Context) {
            getMessageView()?.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.telvilia.mobile.domain.livestream.R.color.rds_bluegray_700
                )
            )
        }

        private fun requestMarketingSubscription(
            network: CoupangNetwork,
            callback: (String?) -> Unit
        ) {
            // Posts turnOnMarketing=true to turn marketing pushes on for the user.
            val request = network.post(
                buildUrl("/modular/v1/endpoints/11019/api/push-notification/subscribe-manual-push"),
                SubscribeManualPushResponse::class.java
            ).addParamIfNotEmpty("turnOnMarketing", "true")
                .j()
            
            // Replaces any earlier subscribe request the same way pushConfigRequest is replaced.
            subscribeRequest?.cancel()
            subscribeRequest = request
            request.execute(object : HttpResponseCallback<SubscribeManualPushResponse>() {
                override fun onResponse(response: SubscribeManualPushResponse?) {
                    if (response == null || !response.isSuccess) {
                        // Prefers the server's own message and falls back to the generic network
                        // error text when there is no response or message.
                        callback(response?.message ?: getLocalizedString(R.string.live_error_no_network_dec))
                        return
                    }
                    // A success without rdata reaches neither branch, so the callback is never
                    // called in that case.
                    response.rdata?.let {
                        callback(null)
                    }
                }

                override fun onError(e: HttpNetworkError) {
                    // Transport errors share the same generic network message as a missing
                    // response.
                    callback(getLocalizedString(R.string.live_error_no_network_dec))
                }
            })
        }
    }
}
