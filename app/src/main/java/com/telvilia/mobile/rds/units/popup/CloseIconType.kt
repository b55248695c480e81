/*
 * Maps each close-button style to the drawable resource it shows; NONE carries resource id 0.
 */
package com.telvilia.mobile.rds.units.popup

import androidx.annotation.DrawableRes
import com.telvilia.mobile.rds.units.R

enum class CloseIconType(@DrawableRes val drawableId: Int) {
    NONE(0),
    BLACK(R.drawable.rds_ic_close_outline),
    WHITE(R.drawable.rds_ic_close_outline_white),
}
