/*
 * Holds gradient drawing settings for checkout views; radius and angle default to 0, and the
 * colours stay null when absent.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class GradientBackground(val radius: Int = 0,
                              val arrowColor: String? = null, val startColor: String? = null, val endColor: String? = null, val angle: Int = 0
                              ) : VO, Serializable
