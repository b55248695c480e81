/*
 * Holds a single spacing size in dp.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.annotation.Dimension

data class Spacing(
    @Dimension(unit = Dimension.DP) val size: Int? = 0,
)
