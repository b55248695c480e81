/*
 * Reports a device's fold state to a callback by checking for a hinge angle sensor and, if one
 * exists, reading the first window layout info from Jetpack WindowManager. getFoldableStateAsync
 * answers right away with the shared none state when the activity is null, finishing, destroyed or
 * lacks the hinge feature. Otherwise it launches a main-thread coroutine in the activity's
 * lifecycle scope that delivers the result later. FoldableState holds the result and compares
 * field by field, and the two extension functions turn it into orientation and state strings.
 */
package com.telvilia.mobile.implicitlogging.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object FoldableDeviceUtil {

    /**
     * Equality covers all four fields rather than identity, so results from separate calls can be
     * compared with ==.
     */
    class FoldableState(
        val isFoldable: Boolean,
        val foldOrientation: String,
        val isUnfolded: Boolean,
        val isHalfOpened: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FoldableState) return false
            return isFoldable == other.isFoldable &&
                    foldOrientation == other.foldOrientation &&
                    isUnfolded == other.isUnfolded &&
                    isHalfOpened == other.isHalfOpened
        }

        /**
         * Fields are combined with the usual 31 multiplier, so states that are equal by equals
         * also hash equally.
         */
        override fun hashCode(): Int {
            var result = isFoldable.hashCode()
            result = 31 * result + foldOrientation.hashCode()
            result = 31 * result + isUnfolded.hashCode()
            result = 31 * result + isHalfOpened.hashCode()
            return result
        }

        override fun toString(): String =
            "FoldableState(isFoldable=$isFoldable, foldOrientation=$foldOrientation, isUnfolded=$isUnfolded, isHalfOpened=$isHalfOpened)"

        companion object {
            /**
             * Shared instances used for every fallback: NONE means no fold support, and UNKNOWN
             * means a hinge is present but no fold feature was read.
             */
            private val NONE = FoldableState(false, "none", false, false)
            private val UNKNOWN = FoldableState(true, "unknown", false, false)

            @JvmStatic
            fun noneState() = NONE

            @JvmStatic
            fun unknownState() = UNKNOWN
        }
    }

    @JvmStatic
    fun getFoldableStateAsync(activity: Activity?, onResult: (FoldableState) -> Unit) {
        if (activity == null) {
            onResult(FoldableState.noneState())
            return
        }

        try {
            if (activity.isFinishing || activity.isDestroyed) {
                onResult(FoldableState.noneState())
                return
            }

            // Devices without a hinge angle sensor count as non-foldable without any window layout
            // query.
            val hasFoldableFeature = activity.packageManager.hasSystemFeature(
                PackageManager.FEATURE_SENSOR_HINGE_ANGLE
            )

            if (!hasFoldableFeature) {
                onResult(FoldableState.noneState())
                return
            }
        } catch (e: Throwable) {
            onResult(FoldableState.noneState())
            return
        }

        if (activity !is LifecycleOwner) {
            return
        }

        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Checked again because the activity may have started finishing between the launch
                // and the coroutine running.
                if (activity.isFinishing || activity.isDestroyed) {
                    onResult(FoldableState.noneState())
                    return@launch
                }

                val windowInfoTracker = WindowInfoTracker.getOrCreate(activity)

                // Wait at most one second for the first layout info; no result counts as an unknown fold
                val foldingFeature = withTimeoutOrNull(1000L) {
                    // first() takes only the current layout and stops collecting, so later fold
                    // changes are not reported.
                    windowInfoTracker.windowLayoutInfo(activity).first()
                }?.displayFeatures
                    ?.filterIsInstance<FoldingFeature>()
                    ?.firstOrNull()

                // A hinge sensor with no FoldingFeature in the layout, or a timeout, gives the
                // unknown state with isFoldable true.
                if (foldingFeature == null) {
                    onResult(FoldableState.unknownState())
                    return@launch
                }

                val foldOrientation = when (foldingFeature.orientation) {
                    FoldingFeature.Orientation.HORIZONTAL -> "horizontal"
                    FoldingFeature.Orientation.VERTICAL -> "vertical"
                    else -> "unknown"
                }

                onResult(
                    FoldableState(
                        isFoldable = true,
                        foldOrientation = foldOrientation,
                        isUnfolded = foldingFeature.state == FoldingFeature.State.FLAT,
                        isHalfOpened = foldingFeature.state == FoldingFeature.State.HALF_OPENED
                    )
                )
            } catch (e: Throwable) {
                // Errors inside the coroutine also produce the none state, so the callback still
                // gets an answer.
                onResult(FoldableState.noneState())
            }
        }
    }

    @JvmStatic
    fun FoldableState.getFoldOrientation(): String = foldOrientation

    @JvmStatic
    fun FoldableState.getFoldStateLabel(): String = when {
        !isFoldable -> "n/a"
        isUnfolded -> "flat"
        isHalfOpened -> "half_opened"
        else -> "folded"
    }
}
