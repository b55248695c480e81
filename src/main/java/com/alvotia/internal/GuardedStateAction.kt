/*
 * Gates an action on SDK state, running it only when the state passed in is SdkInitialized.
 */
package com.alvotia.internal

import android.util.Log

internal class GuardedStateAction(val name: String, val action: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as SdkState
        if (state == SdkInitialized) {
            action()
            return
        }
        // The not-initialized, disabled and error states log a warning naming this action only
        // while DefaultPolicy.enabled is true; any other state is silently ignored.
        if (state == SdkNotInitialized) {
            if (DefaultPolicy.enabled.get()) Log.w(
                "Alvotia",
                "${this.name} won't be executed because the Alvotia SDK is not initialized"
            )
            return
        }
        if (state == SdkDisabled) {
            if (DefaultPolicy.enabled.get()) Log.w(
                "Alvotia",
                "${this.name} won't be executed because the Alvotia SDK is disabled"
            )
            return
        }
        if (state == SdkErrorState) if (DefaultPolicy.enabled.get()) Log.w(
            "Alvotia",
            "${this.name} won't be executed because the Alvotia SDK is in an error state"
        )
    }
}
