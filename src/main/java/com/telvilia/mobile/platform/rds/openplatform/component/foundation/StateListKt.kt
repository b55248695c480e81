/*
 * Builds a StateList by running init on a fresh StateListBuilder and then calling build, inside a
 * trace section when tracing is enabled.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

fun <T : Any> stateList(init: StateListBuilder<T>.() -> Unit): StateList<T> {
    try {
        if (isTracingEnabled()) {
            Trace.beginSection("StateList#stateList")
        }
        return StateListBuilder<T>().also(init).build()
    } finally {
        if (isTracingEnabled()) {
            Trace.endSection()
        }
    }
}
