/*
 * Builds a RetryStrategy for each kind of init failure and passes it to the injected
 * ImInitRetryHandler, returning the result of its retry call. A strategy holds a mask of completed
 * steps to keep, the step to restart from, and a delay. The mask is read from
 * handler.completedSteps() at call time, so it reflects progress at the moment of failure.
 */
package com.telvilia.mobile.domain.livestream.liveim.iml

import com.telvilia.mobile.domain.livestream.liveim.error.ImException
import com.telvilia.mobile.domain.livestream.liveim.initializer.ImInitRetryHandler
import com.telvilia.mobile.domain.livestream.liveim.initializer.ImInitRetryStrategy
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.initializer.RetryStrategy
import com.telvilia.mobile.domain.livestream.liveim.model.ImInitConfig

class ImInitRetryHandlerImpl constructor(private val config: ImInitConfig, private val handler: ImInitRetryHandler) : ImInitRetryStrategy {

    private fun tryRetry(strategy: RetryStrategy?): Boolean = handler.retry(strategy)

    override fun retryOnError(error: ImException): Boolean {
        // Restarts from SDK_INIT, keeping only what InitStep.NONE's mask covers, with the
        // configured delay.
        return tryRetry(RetryStrategy(InitStep.NONE.mask, InitStep.SDK_INIT, config.retryDuration))
    }

    override fun retryImmediately(): Boolean {
        return tryRetry(null)
    }

    override fun retryAfterKickOut(byKickedOut: Boolean): Boolean {
        // keep every completed step except the login step
        return tryRetry(
            RetryStrategy(
                handler.completedSteps() and InitStep.SDK_LOGIN.mask.inv(),
                InitStep.SDK_LOGIN,
                config.retryDuration
            )
        )
    }

    override fun retryLogin(hasRetryCount: Int, result: ImException): Boolean {
        // With retryCount 3, attempts 0 to 2 build a login retry that keeps all completed steps,
        // and attempt 3 or later passes null instead.
        return tryRetry(
            if (hasRetryCount < config.retryCount)
                RetryStrategy(handler.completedSteps(), InitStep.SDK_LOGIN, config.retryDuration)
            else
                null
        )
    }

    override fun retryLoginFixed(): Boolean {
        // Builds the same strategy as retryLogin but with no attempt-count check and a fixed 16L
        // delay in place of config.retryDuration.
        return tryRetry(RetryStrategy(handler.completedSteps(), InitStep.SDK_LOGIN, 16L))
    }

    /**
     * The AND with SDK_INIT's mask drops every other completed step, login included, before
     * restarting at USER_SIGN.
     */
    override fun retryUserSign(): Boolean {
        // keep only the SDK init step
        return tryRetry(
            RetryStrategy(
                handler.completedSteps() and InitStep.SDK_INIT.mask,
                InitStep.USER_SIGN,
                config.retryDuration
            )
        )
    }
}
