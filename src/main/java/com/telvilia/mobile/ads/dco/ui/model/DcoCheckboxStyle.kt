/*
 * Checkbox size choices; @Keep keeps the names through code shrinking.
 */
package com.telvilia.mobile.ads.dco.ui.model

import androidx.annotation.Keep

@Keep
enum class DcoCheckboxStyle {
    SMALL,
    MEDIUM
}
