/*
 * Response holding an optional rData payload, which getRdata hands to JsonResponse as an untyped
 * value, or null when it is absent.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class SurveyInfoVO(
	var rData: SurveyInfoInfoRDataVO?
):JsonResponse(), VO, DTO{
	override fun getRdata(): Any? {
		return rData
	}
}
