/*
 * Implements EngNetworkValidator with an empty method, so the callback is never invoked and both
 * flags are ignored.
 */
package com.telvilia.mobile.domain.eng

import com.telvilia.mobile.domain.eng.common.EngModeNetworkCallback
import com.telvilia.mobile.domain.eng.common.EngNetworkValidator

internal class EngNetworkValidatorImpl : EngNetworkValidator {
    override fun engNetworkValidateOrUpdate(callback: EngModeNetworkCallback, forceUpdate: Boolean, checkReleaseMode: Boolean) {
    }
}
