/*
 * Pairs each icon position with its theme attributes for tint color and icon size; ALL holds the
 * values shared by both sides.
 */
package com.telvilia.mobile.rds.parts.tint

import androidx.annotation.AttrRes
import com.telvilia.mobile.rds.parts.R

internal enum class DrawableAttribute(@param:AttrRes val tintColorAttribute: Int, @param:AttrRes val iconSizeAttribute: Int) {
    ALL(R.attr.rds_tintColor, R.attr.rds_iconSize),
    START(R.attr.rds_startIconTintColor, R.attr.rds_startIconSize),
    END(R.attr.rds_endIconTintColor, R.attr.rds_endIconSize)
}
