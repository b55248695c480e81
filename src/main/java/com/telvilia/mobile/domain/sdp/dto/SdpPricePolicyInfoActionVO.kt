/*
 * Pairs an optional id with a PricePolicyInfo payload as an ActionVO that is also a VO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class SdpPricePolicyInfoActionVO(id: String? = null, info: PricePolicyInfo? = null) :
    ActionVO<PricePolicyInfo>(id, info), VO
