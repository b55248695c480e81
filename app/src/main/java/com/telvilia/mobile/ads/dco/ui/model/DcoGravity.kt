/*
 * Gravity options for DCO views; @Keep keeps these enum names intact.
 */
package com.telvilia.mobile.ads.dco.ui.model

import androidx.annotation.Keep

@Keep
enum class DcoGravity {
    TOP,
    LEFT,
    BOTTOM,
    RIGHT,
    CENTER,
    CENTER_VERTICAL,
    CENTER_HORIZONTAL;
}
