/*
 * Pairs an optional id with a WowDiscountBottomSheetVO payload as an ActionVO that is also a VO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class SdpWowDiscountBottomSheetActionVO(id: String? = null, vo: WowDiscountBottomSheetVO? = null) :
    ActionVO<WowDiscountBottomSheetVO>(id, vo), VO
