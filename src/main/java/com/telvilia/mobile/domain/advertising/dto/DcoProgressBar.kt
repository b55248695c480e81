/*
 * Describes a progress bar by optional fill and background colors and a percentage defaulting to
 * zero.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.ads.dco.core.model.DcoColor
import com.telvilia.mobile.foundation.dto.DTO

data class DcoProgressBar(val progressColor: DcoColor? = null,
                          val backgroundColor: DcoColor? = null,
                          val percentage: Float? = .0f) : DTO
