/*
 * Carries one page of video reviews with its title, error info, logging and next-page request URI.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

class ProductVideoReviewListVO : VO{
    var title: List<TextAttributeVO>? = null
    var reviewList: List<ProductVideoReviewItemVO>? = null
    var nextPageRequestUri: String? = null
    var errorInfo : JsonReviewErrorInfoVO.ReviewErrorInfo? = null
    var nextPageRequestLogging : LoggingVO? = null
    /**
     * Defaults to -1, which matches no list index.
     */
    var focusedItemIndex: Int = -1
    var logging: LoggingVO? = null
    /**
     * Defaults to 10 when the payload gives no value.
     */
    var maxAutoPlayVideoCount: Int = 10
}
