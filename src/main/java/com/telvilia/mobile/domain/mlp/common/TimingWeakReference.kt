package com.telvilia.mobile.domain.mlp.common

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import java.lang.ref.WeakReference

/**
 * 약참조의 생명주기 기간을 제어할 수 있는 객체.
 *
 * timeoutMs 내로 get() 이 실행되지 않으면 강참조 객체를 null 처리 한다.
 * timeoutMs 이전에 get() 으로 접근하면 강참조를 해제하고 타임아웃 설정을 취소하여, 이후 약참조로 동작한다.
 * 컨텍스트 추적이 켜져 있으면 강참조 없이 약참조로만 동작하고, 참조 객체가 사라진 경우 로그를 남긴다.
 */
class TimingWeakReference<T>(referent: T?, timeoutMs: Long = DEFAULT_TIMEOUT_MS) : WeakReference<T>(referent) {
    /**
     * 강참조 활성/비활성 시키기 위한 변수.
     */
    private var strongRef: Any? = if (MlpConfig.isPrefetchContextTrackEnabled()) null else referent

    /**
     * get() 이 불리지 않은 상태로 일정 시간이 지나면 강참조 제거.
     */
    private val clearRunnable by lazy {
        // This runs on the main looper after timeoutMs and drops the only strong hold, so the
        // referent can be collected.
        Runnable {
            strongRef = null
        }
    }

    /**
     * 실패 시 사용될 문자열. (지연 참조 불가능일 때 참조 오류 모니터링을 위함)
     */
    private var referentString : String? = null

    init {
        // The flag is read here and again in get(). It decides whether a strong hold and timeout
        // exist at all.
        if (MlpConfig.isPrefetchContextTrackEnabled()) {
            referentString = referent?.toString()
        } else {
            // The strong hold lasts at most timeoutMs (10,000 ms by default) unless get() runs
            // first.
            mainHandler.postDelayed(clearRunnable, timeoutMs)
        }
    }

    override fun get(): T? {
        val referent = super.get()
        // Every get() drops the strong hold. After that, the referent survives only if something
        // else references it.
        strongRef = null

        if (MlpConfig.isPrefetchContextTrackEnabled()) {
            // This logs the text captured at construction. It is "null" if the referent was
            // already null when passed in.
            if (referent == null) {
                MlpSchemaLogger.getInstance().logLandingEvent(
                    "context_invalid_info",
                    referentString.toString(),
                    MlpContext.getLandingConfig())
            }
        } else {
            // Cancels the pending clear. Repeating this on later get() calls has no effect.
            mainHandler.removeCallbacks(clearRunnable)
        }

        return referent
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 10_000L // 10 sec

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
