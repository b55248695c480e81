/*
 * One popup entry for a vendor item: styled text, a selection flag and an action.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Not a data class, so equality is by identity; selected and action can be reassigned after
 * construction.
 */
class InsurancePopupItemInfo(
         val vendorItemId:Long = 0L,
         val title:List<TextAttributeVO>? = null,
         val price:List<TextAttributeVO>? = null,
         val description:List<TextAttributeVO>? = null,
         var selected:Boolean = false,
         var action: ActionInfo? = null
) : DTO
