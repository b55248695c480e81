package com.google.android.material.snackbar

import com.telvilia.mobile.rds.units.SnackBar

/**
 * Holds the one RDS snack bar with an id that is shown now, so a later request with the same id
 * and location reuses it instead of stacking a second bar.
 */
class SingleSnackbarManager private constructor() {

    private var current: RdsBaseTransientBottomBar<*>? = null

    /**
     * The current bar when it was made with this id and location and is still shown or queued.
     */
    fun getCurrentSnackbar(id: Int, location: SnackBar.Location): RdsBaseTransientBottomBar<*>? {
        val bar = current ?: return null
        return if (bar.id == id && bar.location == location && bar.isShownOrQueued) bar else null
    }

    /**
     * A bar that was dismissed since stays here until replaced; [getCurrentSnackbar] skips it.
     */
    fun setCurrentSnackbar(bar: RdsBaseTransientBottomBar<*>) {
        current = bar
    }

    /**
     * Dismisses the current bar, if any, and forgets it.
     */
    fun clearCurrentSnackbar() {
        current?.dismiss()
        current = null
    }

    companion object {
        private val instance = SingleSnackbarManager()

        @JvmStatic
        fun getInstance(): SingleSnackbarManager = instance
    }
}
