/*
 * Carries a widget's event flag list and button text; both may be null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WidgetEventDTO (
    val eventFlagList: List<EventSimpleDetail>?,
    val eventBtnText: String?
) : DTO
