/*
 * Carries the gift-wrapping landing content as a list of Data entries together with an optional
 * purchase button.
 */
package com.telvilia.mobile.domain.checkout.dto.griftwrapping

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.DTO

data class GiftWrappingLandingBizDTO(
        val list: List<Data>,
        val purchaseButton: ContainerButtonVO?
) : DTO
