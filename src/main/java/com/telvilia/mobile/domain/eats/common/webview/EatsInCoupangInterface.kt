/*
 * A web view registers this bridge object under JAVASCRIPT_NAME. Page script reads formValue and
 * calls backToEats with a JSON string, which native code can then read from backToEatsJson.
 */
package com.telvilia.mobile.domain.eats.common.webview

import android.webkit.JavascriptInterface
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * 이츠인쿠팡 웹뷰용 JavaScript 인터페이스
 * 값은 항상 싱글톤 인스턴스에 저장/조회됨
 */
class EatsInCoupangInterface {
    companion object {
        const val JAVASCRIPT_NAME = "EatsInCoupang"
        /**
         * SYNCHRONIZED mode makes concurrent first callers share one created instance.
         */
        private val lazyInstance: Lazy<EatsInCoupangInterface> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }
        fun getInstance(): EatsInCoupangInterface = lazyInstance.value
        private fun createInstance(): EatsInCoupangInterface = EatsInCoupangInterface()
    }

    private var formValueData: String? = null

    @get:JavascriptInterface
    var formValue: String?
        get() = getInstance().formValueData
        set(value) {
            formValueData = value
        }

    var backToEatsJson: String? = null
        private set

    @JavascriptInterface
    fun backToEats(jsonString: String) {
        // The value is stored on the singleton, not on this object, and the private setter leaves
        // this method as the only writer.
        getInstance().backToEatsJson = jsonString
    }

}
