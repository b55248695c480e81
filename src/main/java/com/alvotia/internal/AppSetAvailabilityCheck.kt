/*
 * Yields true only when owner.lazyEnabled is true and FeatureChecker finds the AppSet ID client
 * class; hasClass is skipped when the first test is false.
 */
package com.alvotia.internal

internal class AppSetAvailabilityCheck(private val owner: FeatureChecker) : () -> Any {
    override fun invoke(): Any {
        return owner.lazyEnabled.value && FeatureChecker.hasClass(owner, "com.google.android.gms.appset.AppSetIdClient")
    }
}
