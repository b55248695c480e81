/*
 * Carries an optional flex box layout for a checkout slide, with an optional template id.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData

@SubData(type = "CHECKOUT_SLIDE_FLEXBOX")
data class SlideFlexBoxVO(val flexBoxContent: FlexBoxVO? = null, val originalTemplateId: String? = null) : Data()
