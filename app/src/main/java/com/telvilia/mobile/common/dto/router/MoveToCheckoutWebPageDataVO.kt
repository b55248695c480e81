/*
 * Wraps a single nullable URL as a value object.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

data class MoveToCheckoutWebPageDataVO (
    val url: String?
  ) : VO
