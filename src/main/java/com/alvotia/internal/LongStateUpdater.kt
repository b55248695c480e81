/*
 * When the state passed in is SdkInitialized and value is non-null, looks value up in the
 * stateStore of the registry's SdkComponents container.
 */
package com.alvotia.internal

internal class LongStateUpdater(val value: Long?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if ((p1 as SdkState) == SdkInitialized) {
            this.value?.let { longValue ->
                (SdkRegistry.getContainer() as SdkComponents).stateStore.get(longValue)
            }
        }
    }
}
