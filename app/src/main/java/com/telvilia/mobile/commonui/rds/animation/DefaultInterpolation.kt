/*
 * Maps easing names to fixed cubic Bézier PathInterpolator curves, and fromStringValue finds an
 * entry by its exact string, returning null for a null or unknown name.
 */
package com.telvilia.mobile.commonui.rds.animation

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

enum class DefaultInterpolation(val stringValue: String, val interpolator: Interpolator) {
    ANIMATION_TYPE_EASE_IN("EASE_IN", PathInterpolator(0.42f, 0f, 1f, 1f)),
    ANIMATION_TYPE_EASE_OUT("EASE_OUT", PathInterpolator(0f, 0f, 0.58f, 1f)),
    ANIMATION_TYPE_EASE_IN_OUT("EASE_IN_OUT", PathInterpolator(0.42f, 0f, 0.58f, 1f)),
    ANIMATION_TYPE_LINEAR("LINEAR", PathInterpolator(0f, 0f, 1f, 1f));

    companion object {

        fun fromStringValue(value: String?) = entries.firstOrNull { it.stringValue == value }
    }
}
