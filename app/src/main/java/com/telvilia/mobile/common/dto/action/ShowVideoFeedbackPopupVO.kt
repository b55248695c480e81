/*
 * Holds nullable ad id, ad event id and source type fields.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.foundation.dto.VO

data class ShowVideoFeedbackPopupVO(
    val adsId: String?,
    val adsEventId: String?,
    val sourceType: String?
) : VO
