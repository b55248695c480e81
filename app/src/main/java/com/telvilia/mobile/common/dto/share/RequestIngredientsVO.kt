/*
 * Holds two optional strings, a title prefix and a postfix, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.share

import com.telvilia.mobile.foundation.dto.VO

data class RequestIngredientsVO(val titlePrefix: String? = null, val titlePostfix: String? = null) : VO
