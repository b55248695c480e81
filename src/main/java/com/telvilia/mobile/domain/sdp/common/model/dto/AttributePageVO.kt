/*
 * Describes a whole attribute page, from its framing blocks to its option groups and bottom
 * button.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable, so any user of this type must handle a page that is missing any part.
 */
data class AttributePageVO(
        val header: AttributeHeaderFooterVO?,
        val footer: AttributeHeaderFooterVO?,
        val optionGroups: List<SdpAttributeVO>?,
        val bottomButton: ButtonUnitVO?,
        val clickUrlPattern: String?,
        val bundleInfo: List<BundleInfoVO>?
) : VO
