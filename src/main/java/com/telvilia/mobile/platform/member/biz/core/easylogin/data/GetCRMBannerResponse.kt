/*
 * Pairs a nullable group label with an optional promotion; either may be absent.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class GetCRMBannerResponse(
        val group: String?,
        val promotion: CRMPromotionData?
) : VO, Serializable
