/*
 * Holds the colours and fill percentage for a progress bar.
 */
package com.telvilia.mobile.ads.dco.core.model

data class ProgressBar(
    val progressColor: DcoColor? = null,
    val backgroundColor: DcoColor? = null,
    val percentage: Float? = 0f
)
