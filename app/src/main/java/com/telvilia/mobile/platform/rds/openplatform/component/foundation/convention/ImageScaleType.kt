/*
 * Maps the component's image scale options onto Android ImageView scale types and back.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

import android.widget.ImageView

enum class ImageScaleType(val value: ImageView.ScaleType) {

    /**
     * 전체가 보이도록 포함
     */
    FIT(ImageView.ScaleType.FIT_CENTER),


    /**
     * 전체를 가장자리에 match
     */
    FILL(ImageView.ScaleType.CENTER_CROP),


    FIT_XY(ImageView.ScaleType.FIT_XY);

    companion object {
        fun fromValue(type: ImageView.ScaleType?): ImageScaleType {
            // Any scale type without a matching entry, including null, falls back to FILL, which
            // is CENTER_CROP.
            return values().find { it.value == type } ?: FILL
        }
    }
}
