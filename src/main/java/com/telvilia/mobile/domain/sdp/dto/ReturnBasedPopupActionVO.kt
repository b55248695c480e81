/*
 * Binds ActionVO to a ReturnBasedPopupVO payload, passing id and data straight to the superclass
 * constructor; both default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

class ReturnBasedPopupActionVO(id: String? = null, data: ReturnBasedPopupVO? = null) :
    ActionVO<ReturnBasedPopupVO>(id, data), VO, DTO
