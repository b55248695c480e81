/*
 * Wraps one nullable popup content in a VO type.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.foundation.dto.VO

data class ResultPopupVO(val resultPopup: PopupNudgingContentVO?) : VO
