/*
 * Initializes the Kakao SDK at most once per instance, on the first initialize call while enabled.
 * If the SDK already reports an app key, that first call only logs and returns, and the SDK's
 * existing setup is left in place.
 */
package com.telvilia.mobile.commonui.module

import android.content.Context
import com.telvilia.mobile.foundation.util.L
import com.kakao.sdk.common.KakaoSdk

open class DefaultKakaoShareLazyInitializer : KakaoShareLazyInitializer {
    private var initialized = false
    /**
     * Subclasses can override this to false, which makes initialize only log and never touch the
     * SDK.
     */
    protected open val enabled = true

    override fun initialize(context: Context) {
        L.d(TAG, "initialize, enabled:${enabled}, initialized:${initialized}")
        if (enabled && !initialized) {
            // The flag is set before the key check, so after the first enabled call every later
            // call returns at the enabled/initialized test, including when this call returns
            // early.
            initialized = true

            if (hasAppKey()) {
                L.d(TAG, "AppKey is already Initialized")
                return
            }

            // The SDK is given the application context, not the context the caller passed in.
            KakaoSdk.init(
                context.applicationContext,
                KAKAO_API_KEY,
                loggingEnabled = false
            )
        }
    }

    /**
     * Whether the SDK already holds an app key; any failure while reading it counts as no key.
     */
    private fun hasAppKey(): Boolean =
        try {
            KakaoSdk.a().isNotEmpty()
        } catch (e: Throwable) {
            false
        }


    companion object {
        const val TAG = "KakaoShareLazyInitializer"
        const val KAKAO_API_KEY = "YOUR_KAKAO_API_KEY"
        const val KAKAO_API_KEY_DEV = "YOUR_KAKAO_API_KEY_DEV"
    }
}
