/*
 * Sets the SDK feature flag: only when the new value differs from the cached one is it persisted,
 * cached and sent to every listener, so repeats do nothing.
 */
package com.alvotia.internal

class SetEnabledAction(val enabled: Boolean) : () -> Unit {
    override fun invoke() = with((SdkRegistry.container as SdkComponents).featureFlag) {
        if (enabled != cachedValue.get()) {
            SdkGlobals.persistentStringCache.put(FeatureFlag2.key, enabled)
            cachedValue.set(enabled)
            this.listeners.forEach { it.onStateChanged(enabled) }
        }
    }
}
