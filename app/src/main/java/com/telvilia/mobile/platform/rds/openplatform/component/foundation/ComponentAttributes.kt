package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import androidx.annotation.StyleableRes

/**
 * Start/end indices default to the left/right ones, so a component without separate start/end
 * attributes reads the same index for both. The last four default to 0.
 */
data class ComponentAttributes(
        @StyleableRes val styleableLayoutWidth: Int,
        @StyleableRes val styleableLayoutHeight: Int,
        @StyleableRes val styleableVisibility: Int,
        @StyleableRes val styleableLayoutMargin: Int,
        @StyleableRes val styleableLayoutMarginLeft: Int,
        @StyleableRes val styleableLayoutMarginTop: Int,
        @StyleableRes val styleableLayoutMarginRight: Int,
        @StyleableRes val styleableLayoutMarginBottom: Int,
        @StyleableRes val styleablePadding: Int,
        @StyleableRes val styleablePaddingLeft: Int,
        @StyleableRes val styleablePaddingTop: Int,
        @StyleableRes val styleablePaddingRight: Int,
        @StyleableRes val styleablePaddingBottom: Int,
        @StyleableRes val styleableLayoutMarginStart: Int = styleableLayoutMarginLeft,
        @StyleableRes val styleableLayoutMarginEnd: Int = styleableLayoutMarginRight,
        @StyleableRes val styleablePaddingStart: Int = styleablePaddingLeft,
        @StyleableRes val styleablePaddingEnd: Int = styleablePaddingRight,
        @StyleableRes val styleableMinHeight: Int = 0,
        @StyleableRes val styleableMaxHeight: Int = 0,
        @StyleableRes val styleableAlpha: Int = 0,
        @StyleableRes val styleableContentDescription: Int = 0
)
