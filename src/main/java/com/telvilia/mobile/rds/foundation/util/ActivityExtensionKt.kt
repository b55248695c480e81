/*
 * Null-tolerant liveness checks: null, finishing or destroyed activities, and fragments without an
 * activity, count as not alive.
 */
package com.telvilia.mobile.rds.foundation.util

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity?.isActivityAlive(): Boolean {
    if (this == null) {
        return false
    }
    return !(isFinishing || isDestroyed)
}

fun Fragment?.isFragmentAlive(): Boolean {
    if (this == null) {
        return false
    }
    return activity.isActivityAlive()
}
