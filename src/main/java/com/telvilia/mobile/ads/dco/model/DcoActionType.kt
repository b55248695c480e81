/*
 * The kinds an Action.type can take; @Keep keeps these enum names through code shrinking.
 */
package com.telvilia.mobile.ads.dco.model

import androidx.annotation.Keep

@Keep
enum class DcoActionType {
    MOVE_PAGE,
    AD_FEEDBACK
}
