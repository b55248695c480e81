/*
 * Pairs an optional id with a DeliveryPolicyInfo payload as an ActionVO that is also a VO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class SdpDeliveryPolicyInfoActionVO(id: String? = null, info: DeliveryPolicyInfo? = null) :
    ActionVO<DeliveryPolicyInfo>(id, info), VO
