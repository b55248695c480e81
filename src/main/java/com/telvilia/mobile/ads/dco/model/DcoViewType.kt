/*
 * View kinds a DcoItem can declare, both stack containers and leaf widgets; @Keep preserves the
 * names.
 */
package com.telvilia.mobile.ads.dco.model

import androidx.annotation.Keep

@Keep
enum class DcoViewType {
    V_STACK,
    H_STACK,
    Z_STACK,
    BUTTON,
    LABEL,
    IMAGE,
    STAR_RATING,
    UnKnown
}
