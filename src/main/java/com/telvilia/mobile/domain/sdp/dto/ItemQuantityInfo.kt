/*
 * Carries nullable item quantity figures plus an optional action; only buyableQuantity and
 * quantity can be reassigned.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ItemQuantityInfo
constructor(
    var buyableQuantity: Int? = null,
    val remainQuantity: Int? = null,
    var quantity: Int? = null,
    val action: ActionInfo? = null
) : DTO
