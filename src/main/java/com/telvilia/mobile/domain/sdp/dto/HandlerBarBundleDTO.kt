/*
 * Holds the data for a bundle handle bar item in one value; every reference field is nullable and
 * defaults to null, so an instance can be built from any subset of fields.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHandleBarOptionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHandleDownloadCouponVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleWowBenefitNudgeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper

/**
 * The var fields from and currentQuantity are constructor properties, so changing either alters
 * equals, hashCode and copy results; don't mutate an instance held in a set or as a map key.
 */
data class HandlerBarBundleDTO(
        val handleBars: List<BundleSetHandleBarVO>? = null,
        val switchType: String? = null,
        val quantityUpdateUrl: String? = null,
        val discountNudge: ImageDescriptionVO? = null,
        val handleBarOptions: List<BundleHandleBarOptionVO>? = null,
        val downloadCoupon: com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHandleDownloadCouponVO? = null,
        val wowBenefitNudge: BundleWowBenefitNudgeVO? = null,
        val bottomButtonBarList: List<List<RdsButtonWrapper>>? = null,
        var from: String = "SDP",
        var currentQuantity: Int = 1
) : BaseItemDTO()
