/*
 * Holds the request settings, connection builder and callback that subclasses share, plus an
 * atomic running flag. Subclasses set and clear the flag around their own work, and cancel() reads
 * it to decide whether to report.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import java.util.concurrent.atomic.AtomicBoolean
import net.openid.appauth.connectivity.ConnectionBuilder

/**
 * AuthenticationFlow 공통 로직을 제공하는 베이스 추상 클래스.
 * [inProgress] 상태 관리와 [cancel] 로직을 담당하며,
 * 서브클래스는 [execute]를 구현합니다.
 */
abstract class BaseAuthenticationFlow<T>(
    protected val requestProperty: RequestProperty,
    protected val connectionBuilder: ConnectionBuilder,
    protected val callback: CoupangLoginCallback<T, Exception>
) : AuthenticationFlow {

    private val inProgress = AtomicBoolean(false)

    override fun cancel(reason: CancelReason?) {
        // The atomic swap allows at most one onCancel per running period, so cancelling an idle
        // flow, or cancelling twice, reports nothing.
        if (inProgress.compareAndSet(true, false)) {
            callback.onCancel(reason)
        }
    }

    protected fun setInProgress(value: Boolean) {
        inProgress.set(value)
    }

    override val isInProgress: Boolean
        get() = inProgress.get()
}
