package com.telvilia.mobile.common.clickhook

import androidx.annotation.VisibleForTesting
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ClickHook 메모리 모니터 인터셉터.
 *
 * OkHttp 요청 처리 중 힙 사용량을 체크하여, 70% 초과 시 ClickHook 을 자동 비활성화한다.
 * 영구 비활성화(isPermanentlyDisabled) 상태에서는 체크를 건너뛴다.
 */
internal class ClickHookMemoryInterceptor : Interceptor {

    /** 테스트에서 교체 가능한 메모리 정보 제공자. [maxMemory, totalMemory, freeMemory] 를 반환한다. */
    @VisibleForTesting
    internal var memoryInfoProvider: () -> LongArray = {
        val rt = Runtime.getRuntime()
        longArrayOf(rt.maxMemory(), rt.totalMemory(), rt.freeMemory())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val clickHookManager = ClickHookManager.getInstance()

        if (!clickHookManager.isInitialized || !clickHookManager.isEnabled || clickHookManager.isPermanentlyDisabled) {
            return chain.proceed(chain.request())
        }

        // The request always proceeds first. The check runs only after a response, and its
        // failures never affect that response.
        val response = chain.proceed(chain.request())

        runCatching {
            // Checked again because permanent disabling may have happened while the request was in
            // flight.
            if (clickHookManager.isPermanentlyDisabled) return response

            val (maxMemory, totalMemory, freeMemory) = memoryInfoProvider()
            val usedMemory = totalMemory - freeMemory

            // A maxMemory of zero or less skips the check and avoids division by zero. Example:
            // 800 used of 1000 max gives 0.8, which disables.
            if (maxMemory > 0) {
                val usageRatio = usedMemory.toDouble() / maxMemory.toDouble()
                if (usageRatio > 0.7) clickHookManager.disableFromAnyThread()
            }
        }

        return response
    }
}
