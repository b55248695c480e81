/*
 * Holds the four mutable colors used by image tabs, each first read from a design color resource
 * through getColorSafely.
 */
package com.telvilia.mobile.rds.units.imagetab

import android.content.Context
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.R

class ImageTabColors(context: Context) {
    var textColor: Int = getColorSafely(context, R.color.rds_bluegray_800)
    var selectedTextColor: Int = getColorSafely(context, R.color.rds_blue_600)
    var borderColor: Int = getColorSafely(context, R.color.rds_bluegray_150)
    var indicatorColor: Int = getColorSafely(context, R.color.rds_blue_600)
}
