/*
 * Answers eng mode queries by reporting every mode as off. Both isOn overloads return false, so
 * isOff, being their negation, always returns true.
 */
package com.telvilia.mobile.domain.eng

import com.telvilia.mobile.domain.eng.common.EngMode
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref

internal class EngModeOnOffCheckerImpl : EngModeOnOffChecker {

    lateinit var sharedPref: EngSharedPref

    override fun isOn(engMode: EngMode): Boolean = false

    override fun isOff(engMode: EngMode) = isOn(engMode).not()

    override fun isOn(index: Int, namespace: String): Boolean {
        return false
    }

}
