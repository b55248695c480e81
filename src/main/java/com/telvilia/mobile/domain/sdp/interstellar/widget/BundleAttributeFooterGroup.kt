/*
 * Wraps one nullable SdpAttributeVO for a footer group.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO

class BundleAttributeFooterGroup(
    val attribute: SdpAttributeVO?
)
