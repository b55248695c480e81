/*
 * Coroutine returnable whose invoke does nothing and returns Unit.
 */
package com.telvilia.mobile.common.module

internal object FeatureControlCoRunUnit : Fallbackable.CoReturnable<Unit> {
    override suspend fun invoke() {
        // do nothing
    }
}
