/*
 * Sets a view's alpha to 0.4 when dimmed and back to 1.0 otherwise.
 */
package com.telvilia.mobile.commonui.rds.productunit

import android.view.View

fun View.setDimmed(isDimmed: Boolean) {
    alpha = if (isDimmed) 0.4f else 1.0f
}
