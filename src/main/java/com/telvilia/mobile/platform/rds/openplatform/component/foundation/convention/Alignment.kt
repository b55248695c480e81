package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

import android.view.Gravity

/**
 * Where a component sits inside its parent, as a layout gravity.
 */
enum class Alignment(private val gravity: Int) {
    TOP_START(Gravity.TOP or Gravity.START),
    CENTER(Gravity.CENTER);

    val isTop: Boolean
        get() = gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP

    fun toGravity(): Int = gravity
}
