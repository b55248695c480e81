/*
 * Groups the styleable attribute indices a component reads for its common layout attributes (size,
 * visibility, margins, padding) into one value.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import androidx.annotation.StyleableRes

/**
 * The start and end indices default to the left and right ones, so a component without separate
 * start and end attributes reads the same index for both. The last four indices default to 0 when
 * they are not passed.
 */
data class ComponentAttributes(
        @StyleableRes val width: Int,
        @StyleableRes val height: Int,
        @StyleableRes val visibility: Int,
        @StyleableRes val margin: Int,
        @StyleableRes val marginLeft: Int,
        @StyleableRes val marginTop: Int,
        @StyleableRes val marginRight: Int,
        @StyleableRes val marginBottom: Int,
        @StyleableRes val padding: Int,
        @StyleableRes val paddingLeft: Int,
        @StyleableRes val paddingTop: Int,
        @StyleableRes val paddingRight: Int,
        @StyleableRes val paddingBottom: Int,
        @StyleableRes val marginStart: Int = marginLeft,
        @StyleableRes val marginEnd: Int = marginRight,
        @StyleableRes val paddingStart: Int = paddingLeft,
        @StyleableRes val paddingEnd: Int = paddingRight,
        @StyleableRes val minHeight: Int = 0,
        @StyleableRes val maxHeight: Int = 0,
        @StyleableRes val alpha: Int = 0,
        @StyleableRes val contentDescription: Int = 0
)
