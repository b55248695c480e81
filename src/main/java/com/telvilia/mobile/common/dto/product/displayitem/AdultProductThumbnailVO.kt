/*
 * Serializable value holding one optional censored image URL, null by default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class AdultProductThumbnailVO(val censoredAdultImageUrl: String? = null) : Serializable, VO
