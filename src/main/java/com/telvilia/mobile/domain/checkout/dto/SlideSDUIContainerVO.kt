/*
 * Carries an optional widget tree for a checkout slide container, with an optional template id.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.annotation.common.SubData

@SubData(type = "CHECKOUT_SLIDE_SDUI_CONTAINER")
data class SlideSDUIContainerVO(val sduiContent: UWidgetVO? = null, val originalTemplateId: String? = null) : Data()
