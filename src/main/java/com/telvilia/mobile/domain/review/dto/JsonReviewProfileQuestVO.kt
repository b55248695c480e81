/*
 * Wraps the review profile quest payload in nullable rData and returns it unchanged from getRdata.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewProfileQuestVO(
	val rData : ReviewProfileQuestVO? = null
) : JsonResponse() {

	override fun getRdata() : ReviewProfileQuestVO? {
		return rData
	}

}
