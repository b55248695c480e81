/*
 * Holds a landing URL with optional parameters; only fallbackInfo can be reassigned after
 * construction.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class LandingRequestVO (
    val url: String? = null,
    val params: Map<String, Any>? = null,
    var fallbackInfo: Serializable? = null
  ) : VO
