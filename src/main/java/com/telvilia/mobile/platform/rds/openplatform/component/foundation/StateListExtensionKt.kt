/*
 * Returns the value of the first entry whose state set matches the view's current drawable state,
 * or null when none does. A wildcard entry matches any state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.util.StateSet
import android.view.View

fun <T : Any> StateList<T>.matchValue(view: View): T? {
    return this.entries
        .firstOrNull {
            StateSet.stateSetMatches(
                it.key.stateSet,
                view.drawableState
            )
        }?.value
}
