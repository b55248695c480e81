/*
 * Pairs a nullable list of attribute groups with the callback their views report to.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO

class BundleAttributeGroups(
    val itemList: List<SdpAttributeVO>?,
    val callback: BundleAttributeGroupCallback?
)
