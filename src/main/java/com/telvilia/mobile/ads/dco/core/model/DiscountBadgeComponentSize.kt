/*
 * Maps a discount badge size string to stack height, text size and left padding. Each function
 * gives XS values for null or unrecognised sizes.
 */
package com.telvilia.mobile.ads.dco.core.model

internal object DiscountBadgeComponentSize {
    const val MD = "MD"
    const val SM = "SM"
    const val XS = "XS"

    /**
     * For example, "MD" gives 22f dp, and "XS", null or any other string gives 16f.
     */
    fun stackHeightDp(size: String?): Float {
        return when (size) {
            MD -> 22f
            SM -> 20f
            else -> 16f // XS
        }
    }

    fun textSizeSp(size: String?): Float {
        return when (size) {
            MD -> 16f
            SM -> 14f
            else -> 12f // XS
        }
    }

    fun textPaddingLeftDp(size: String?): Float {
        return when (size) {
            MD -> 6f
            SM -> 4f
            else -> 3f // XS
        }
    }
}
