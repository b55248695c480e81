/*
 * Remembers one interceptor name set by a web call and hands it back once through JsBridgeManager
 * when the host asks. process must run first, and each stored name is used up by one
 * dispatchPendingInterceptor call.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors

import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.web.jsbridge.JsBridgeManager
import com.telvilia.mobile.domain.mlp.web.model.BaseJsProcessor

class BackKeyInterceptProcessor(private val jsBridgeManager: JsBridgeManager) : BaseJsProcessor<BackKeyInterceptParams>(BackKeyInterceptParams::class.java) {

    private var interceptorName: String? = null
    override fun getName(): String {
        return "setBackEventInterceptor"
    }

    /**
     * 등록된 인터셉터가 있으면 onNativeResponse 로 호출하고 초기화한다.
     * 처리한 경우 true 를 반환한다.
     */
    fun dispatchPendingInterceptor() : Boolean {
        interceptorName?.nullIfEmpty()?.let {
            // The name is cleared before the callback, so a second dispatch returns false, and a
            // name stored by process during onNativeResponse is kept.
            this.interceptorName = null
            jsBridgeManager.onNativeResponse(it, null)
            return true
        }
        return false
    }

    override fun process(params: BackKeyInterceptParams?): Any? {
        // A null params clears any pending name, and a new value replaces the earlier one.
        interceptorName = params?.interceptorName

        return null
    }

}
