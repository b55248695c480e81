/*
 * Builds a PacBehaviorVO from a loosely typed map, such as a parsed behaviorConfig, reading each
 * key with a safe cast so that a missing or wrongly typed value falls back to a default instead of
 * throwing.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

/**
 * behaviorConfig: {
 *   "isPacAlwaysExpanded": Boolean,
 *   "removeFullScreenDim": Boolean,
 *   "isSnackBarShowIndefinite": Boolean,
 *   "pacMarginTop": Long,
 *   "pacHeight": Double or Long,
 *   "pacCollapseMarginTop": Long,
 *   "changeArrow": Boolean,
 * }
 */
data class PacBehaviorVO(
    val isPacAlwaysExpanded: Boolean? = null,
    val pacMarginTop: Int? = null,
    val pacHeight: Int? = null,
    val isSnackBarShowIndefinite: Boolean = false,
    val pacCollapseMarginTop: Int? = null,
    val removeFullScreenDim: Boolean = false,
    val changeArrow: Boolean = false
) : VO {
    companion object {
        private const val KEY_IS_PAC_ALWAYS_EXPANDED = "isPacAlwaysExpanded"
        private const val KEY_PAC_MARGIN_TOP = "pacMarginTop"
        private const val KEY_PAC_HEIGHT = "pacHeight"
        private const val KEY_IS_SNACK_BAR_SHOW_INDEFINITE = "isSnackBarShowIndefinite"
        private const val KEY_PAC_COLLAPSE_MARGIN_TOP = "pacCollapseMarginTop"
        private const val KEY_REMOVE_FULL_SCREEN_DIM = "removeFullScreenDim"
        private const val KEY_CHANGE_ARROW = "changeArrow"

        /**
         * A null map gives null for every nullable field and false for every Boolean flag.
         */
        fun fromMap(map: Map<String, Any?>?): PacBehaviorVO {
            // Type casting 시, ClassCastException 발생하지 않도록 주의
            val pacHeightTypeAny = map?.get(KEY_PAC_HEIGHT)
            val isPacAlwaysExpanded = map?.get(KEY_IS_PAC_ALWAYS_EXPANDED) as? Boolean
            // Only a Long is accepted here, so an Int or a Double fails the safe cast and gives
            // null, and toInt keeps only the low 32 bits of a larger Long.
            val pacMarginTop = (map?.get(KEY_PAC_MARGIN_TOP) as? Long)?.toInt()
            // pacHeight는 Double 또는 Long 타입으로 올 수 있다.
            val pacHeight = pacHeightTypeAny?.let {
                // A Double is truncated toward zero, so 120.7 becomes 120, and any other type
                // gives null.
                when (it) {
                    is Double -> it.toInt()
                    is Long -> it.toInt()
                    else -> null
                }
            }
            // The elvis applies after the cast, so a missing key and a non-Boolean value both give
            // false.
            val isSnackBarShowIndefinite = map?.get(KEY_IS_SNACK_BAR_SHOW_INDEFINITE) as? Boolean ?: false
            val pacCollapseMarginTop = (map?.get(KEY_PAC_COLLAPSE_MARGIN_TOP) as? Long)?.toInt()
            val removeFullScreenDim = map?.get(KEY_REMOVE_FULL_SCREEN_DIM) as? Boolean ?: false
            val changeArrow = map?.get(KEY_CHANGE_ARROW) as? Boolean ?: false

            return PacBehaviorVO(isPacAlwaysExpanded, pacMarginTop, pacHeight,
                    isSnackBarShowIndefinite, pacCollapseMarginTop, removeFullScreenDim, changeArrow)
        }
    }
}
