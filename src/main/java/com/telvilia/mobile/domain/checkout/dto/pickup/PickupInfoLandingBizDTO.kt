/*
 * Wraps a list of checkout Data items as one DTO.
 */
package com.telvilia.mobile.domain.checkout.dto.pickup

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.DTO

data class PickupInfoLandingBizDTO(val list: List<Data>) : DTO
