/*
 * Models the gift-wrapping landing response with section data, a purchase button and tracking
 * events, each of which may be null; JsonGiftWrappingDTO exposes it as its rData payload.
 */
package com.telvilia.mobile.domain.checkout.dto.griftwrapping

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.dto.SectionData
import com.telvilia.mobile.foundation.dto.DTO

data class GiftWrappingLandingRespDTO(
    val sectionData: List<SectionData>?,
    val purchaseButton: ContainerButtonVO?,
    val tracking: List<EventModel>?
) : DTO
