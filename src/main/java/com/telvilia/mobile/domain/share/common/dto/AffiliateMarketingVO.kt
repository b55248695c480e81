/*
 * Carries affiliate sharing settings: the agreement status, landing and popup URLs, notice and
 * blacklist messages, share options and Kakao template links. Every field has a default, so an
 * object can be built from a partly filled response.
 */
package com.telvilia.mobile.domain.share.common.dto

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.commonui.share.ShareOptionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * agreementDetailStatus defaults to AgreementStatus.INVALID. affiliatePartner, defaultOptionOn and
 * isStoreOption default to false, and every other field defaults to null.
 */
data class AffiliateMarketingVO(
        val agreementDetailStatus: String = AgreementStatus.INVALID,
        val landingUrl: String? = null,
        val popupUrl: String? = null,
        val noticeInfo: MessageDescriptionVO? = null,
        val isBlacklist: Boolean? = null,
        val landingUrlForUnaccepted: String? = null,
        val options: List<ShareOptionVO>? = null,
        val sharingLinkMode: String? = null,
        val affiliatePartner: Boolean? = false,
        val blacklistNoticeInfo: MessageDescriptionVO? = null,
        val landingType: String? = null,
        val shareSource: String? = null,
        val enableKakaoTemplate: Boolean? = null,
        val kakaoLandingUrl: String? = null,
        val kakaoLandingUrlForUnaccepted: String? = null,
        val message: String? = null,
        val traceId: String? = null,
        val viewType: String? = null,
        val defaultOptionOn: Boolean = false,
        val isStoreOption: Boolean = false
): VO
