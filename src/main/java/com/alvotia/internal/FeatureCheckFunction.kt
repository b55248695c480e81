/*
 * Returns true only when the owner's enabledLazy value is true and FeatureChecker.hasMethod
 * accepts the owner with int and CancellationToken classes.
 */
package com.alvotia.internal

import com.google.android.gms.tasks.CancellationToken

class FeatureCheckFunction(val owner: FeatureChecker<*>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Because && short-circuits, hasMethod runs only when the flag is true; the cast throws if
        // the value is not a Boolean, and !! never fails for Int.
        val supported = owner.enabledLazy.value as Boolean && FeatureChecker.hasMethod(owner, Int::class.javaPrimitiveType!!, CancellationToken::class.java)
        return supported
    }
}
