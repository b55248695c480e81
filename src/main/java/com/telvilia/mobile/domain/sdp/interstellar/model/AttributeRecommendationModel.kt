/*
 * Mutable holder for an attribute recommendation popup: request context, popup data, its key and
 * title, all null until set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationPopupVO

class AttributeRecommendationModel {
    var requestContext: RequestContextVO? = null
    var popup: AttributeRecommendationPopupVO? = null
    var popupKey: String? = null
    var popupTitle: String? = null
}
