/*
 * Observes a lifecycle and, on each ON_STOP event, asks the shared SingleSnackbarManager to clear
 * its current snackbar.
 */
package com.telvilia.mobile.rds.units.snackbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.SingleSnackbarManager

class SnackBarLifecycleOwner: LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        SingleSnackbarManager.getInstance().clearCurrentSnackbar()
    }
}
