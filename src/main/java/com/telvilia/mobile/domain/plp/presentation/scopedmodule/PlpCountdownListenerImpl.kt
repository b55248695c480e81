/*
 * Adapts a plain lambda to PlpCountDownListener and calls it each time onCountDownFinish fires.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

class PlpCountdownListenerImpl(
    private val callback:() -> Unit
) : PlpCountDownListener {
    override fun onCountDownFinish() {
        callback()
    }
}
