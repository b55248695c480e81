/*
 * Receives recommendation clicks along with an optional request context.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO

interface OnAttributeRecommendationClickListener {
    fun onRecommendationClicked(requestContext: RequestContextVO?)
}
