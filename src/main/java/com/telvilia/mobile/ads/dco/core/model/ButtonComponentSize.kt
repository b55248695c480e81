/*
 * Maps a button size string to padding, text, height and icon dimensions. Each function returns
 * SMALL's value for null or unrecognised sizes.
 */
package com.telvilia.mobile.ads.dco.core.model

internal object ButtonComponentSize {
    const val XLARGE = "XLARGE"
    const val LARGE = "LARGE"
    const val MEDIUM = "MEDIUM"
    const val SMALL = "SMALL"

    /**
     * SMALL and the fallback branch both give 5 dp.
     */
    fun verticalPaddingDp(size: String?): Int = when (size) {
        XLARGE -> 12
        LARGE -> 10
        MEDIUM -> 8
        SMALL -> 5
        else -> 5
    }

    fun horizontalPaddingDp(size: String?): Int = when (size) {
        XLARGE -> 12
        LARGE -> 10
        MEDIUM -> 8
        else -> 6 // SMALL
    }

    /**
     * The icon size always equals the button height, e.g. LARGE gives 38 dp.
     */
    fun iconSizeDp(size: String?): Int = heightDp(size)

    fun textSizeSp(size: String?): Int = when (size) {
        XLARGE -> 16
        LARGE -> 14
        MEDIUM -> 13
        else -> 12 // SMALL
    }

    fun heightDp(size: String?): Int = when (size) {
        XLARGE -> 44
        LARGE -> 38
        MEDIUM -> 32
        else -> 26     // SMALL
    }

    /**
     * This is smaller than iconSizeDp, e.g. XLARGE gives 24 dp inside a 44 dp icon size.
     */
    fun iconImageSizeDp(size: String?): Int = when (size) {
        XLARGE -> 24
        LARGE -> 16
        MEDIUM -> 14
        else -> 12 // SMALL
    }
}
