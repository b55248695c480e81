/*
 * Holds one attribute page's parsed content as an immutable value object, with every field
 * nullable so missing parts stay null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

/**
 * The optionGroups field accepts either the optionGroups or the overrideOptionGroups JSON key.
 */
data class AttributePageVO(
    val header: AttributeHeaderFooterVO?,
    val footer: AttributeHeaderFooterVO?,
    @SerializedName("optionGroups", alternate = ["overrideOptionGroups"])
    val optionGroups: List<SdpAttributeVO>?,
    val bottomButton: ButtonUnitVO?,
    val clickUrlPattern: String?,
    val discountPriceUrl: String?,
    val bundleInfo: List<BundleInfoVO>?,
    val productInfo: ProductInfoVO?
): VO
