/*
 * True only when the owner's flag is set and FeatureChecker finds FusedLocationProviderClient; the
 * flag is checked first.
 */
package com.alvotia.internal

internal class FusedLocationAvailabilityCheck(
    private val owner: FeatureChecker
) : () -> Boolean {

    override fun invoke(): Boolean {
        return owner.flag.value &&
                FeatureChecker.isClassPresent(owner, "com.google.android.gms.location.FusedLocationProviderClient")
    }
}
