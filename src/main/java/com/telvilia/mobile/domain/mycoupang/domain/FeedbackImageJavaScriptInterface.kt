/*
 * Bridges WebView JavaScript to the feedback dialog. Each method logs the call and delegates to
 * the dialog fragment: JavaScript can ask to pick a picture or run the camera, and it reads image
 * data back as a string.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import android.webkit.JavascriptInterface
import com.telvilia.mobile.domain.mycoupang.ui.view.FeedbackBottomSheetDialog
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger

/**
 *
 * 고객 피드백 자바스크립트와 BottomSheetDialog의 인터페이스
 *
 * - 사진선택 / 카메라 버튼 클릭 이벤트 수신
 * - 이미지 선택 / 촬영 후 이미지 데이터 반환
 */
class FeedbackImageJavaScriptInterface(private val dialogFragment: FeedbackBottomSheetDialog) {
    companion object {
        /**
         * This is the object name JavaScript uses to reach this bridge; this class itself does not
         * use it.
         */
        const val JAVASCRIPT_NAME = "androidNativeImageInterface"
    }

    @JavascriptInterface
    fun getImageData(): String {
        WebViewJavaScriptLogger.logCurrentMethod()
        return dialogFragment.getImageData()
    }

    @JavascriptInterface
    fun requestChoosePicture() {
        WebViewJavaScriptLogger.logCurrentMethod()
        dialogFragment.requestChoosePicture()
    }

    @JavascriptInterface
    fun requestRunCamera() {
        WebViewJavaScriptLogger.logCurrentMethod()
        dialogFragment.requestRunCamera()
    }
}
