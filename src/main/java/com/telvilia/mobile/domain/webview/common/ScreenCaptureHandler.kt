package com.telvilia.mobile.domain.webview.common

import android.net.Uri
import android.view.WindowManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.foundation.util.view.ActivityUtil

/**
 * 화면 캡처를 처리하는 핸들러
 *
 * WebView의 Lifecycle을 관찰하여 화면 캡처 모드를 관리합니다.
 */
class ScreenCaptureHandler(
    private val webViewProvider: () -> WebView?,
) : LifecycleObserver, IScreenCaptureListener {
    /**
     * Holds the last value pushed to FLAG_SECURE and starts false, so a first URL without the
     * parameter changes nothing on the window.
     */
    private var isScreenCaptureDisabled: Boolean = false

    init {
        // If the provider returns null here, the observer is never registered and onResume never
        // runs; only updateScreenCaptureMode can then change the mode.
        webViewProvider()?.getOrCreateLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    /**
     * URL에서 화면 캡처 비활성화 파라미터를 읽습니다.
     * [url] 확인할 URL
     * @return 화면 캡처 비활성화 여부
     */
    private fun readDisableScreenCaptureParam(url: String): Boolean =
        try {
            // For example, "?disableScreenCapture=true" or "=1" sets FLAG_SECURE, while "=false",
            // "=0" or no parameter at all clears it.
            Uri.parse(url)
                .getBooleanQueryParameter(QUERY_PARAM_IS_DISABLE_SCREEN_CAPTURE, false)
        } catch (e: Exception) {
            // Opaque URIs such as "mailto:" make query lookups throw; the URL is logged and
            // capture stays allowed.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Throwable("isn't a hierarchical url:$url", e))
            false
        }

    /**
     * Activity에 화면 캡처 보안을 적용하거나 해제합니다.
     * [enable] true면 캡처 비활성화, false면 캡처 허용
     */
    private fun applySecureFlag(enable: Boolean) {
        val activity = ActivityUtil.findActivity(webViewProvider()?.context) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (enable) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * 화면 캡처 모드를 설정하는 내부 함수
     * [disabled] 캡처 비활성화 여부
     */
    private fun setScreenCaptureDisabled(disabled: Boolean) {
        // Unchanged values skip the window write, so repeated loads of the same mode cost nothing.
        if (isScreenCaptureDisabled != disabled) {
            isScreenCaptureDisabled = disabled
            applySecureFlag(disabled)
        }
    }

    /**
     * WebView가 화면에 나타날 때 화면 캡처 모드를 복원합니다.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A WebView with no URL yet keeps the current mode.
        webViewProvider()?.let { view ->
            view.url?.let { url ->
                setScreenCaptureDisabled(readDisableScreenCaptureParam(url))
            }
        }
    }

    /**
     * WebView의 URL 변경 시 호출되어 화면 캡처 모드를 업데이트합니다.
     * [url] 새로 로드된 URL
     */
    override fun updateScreenCaptureMode(url: String?) {
        url?.let { setScreenCaptureDisabled(readDisableScreenCaptureParam(it)) }
    }

    companion object {
        const val QUERY_PARAM_IS_DISABLE_SCREEN_CAPTURE =
            "disableScreenCapture"
    }
}
