/*
 * Pairs an optional id with a DeliveryFeePriceDetailPopupDTO payload as an ActionVO that is also a
 * VO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class SdpDeliveryFeePriceDetailPopupActionVO(id: String? = null, dto: DeliveryFeePriceDetailPopupDTO? = null) :
    ActionVO<DeliveryFeePriceDetailPopupDTO>(id, dto), VO
