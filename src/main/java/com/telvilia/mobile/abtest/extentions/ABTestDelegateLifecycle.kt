/*
 * Converts the delegate's per-key ABTestInfo lifecycle into the two-valued ABLifecycle.
 */
package com.telvilia.mobile.abtest.extentions

import com.telvilia.mobile.abtest.ABLifecycle
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate

class ABTestDelegateLifecycle(private val abTestDelegate : IABTestDelegate) : ABLifecycle {

    override fun getLifeCycleFor(abTestKey : Int): ABLifecycle.LifeCycle {
        // USER_UPDATABLE counts as APPLICATION, and a key with no info falls to NON_APPLICATION.
        return when (abTestDelegate.getABTestInfo(abTestKey)?.lifeCycle) {
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LifeCycle.USER_UPDATABLE -> ABLifecycle.LifeCycle.APPLICATION
            ABTestInfo.LifeCycle.NON_APPLICATION,
            null -> ABLifecycle.LifeCycle.NON_APPLICATION
        }
    }
}
