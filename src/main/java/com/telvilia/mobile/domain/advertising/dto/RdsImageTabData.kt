/*
 * Holds an image tab's label, image, action and logging map, each nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.ads.dco.core.model.Action
import com.telvilia.mobile.foundation.dto.VO

data class RdsImageTabData(val text: String? = null,
                           val image: Image? = null,
                           val action: Action? = null,
                           val logging: HashMap<String, Any>? = null) : VO
