/*
 * Checkbox state and style; checked defaults false, enabled true, style absent.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.ui.model.DcoCheckboxStyle

data class Checkbox(
    val checked: Boolean? = false,
    val enabled: Boolean? = true,
    val style: DcoCheckboxStyle? = null
)
