/*
 * Mutable holder that pairs a ProductDetail payload with a fromPage string; both fields start out
 * null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.VO

class ProductDetailSharedResponse : VO {
    var fromPage: String? = null
    var responseData: ProductDetail? = null
}
