/*
 * Wraps an optional OpenAIChatBottomSheet as the payload of an ActionVO with the fixed type
 * OPEN_AI_CHAT_BOTTOM_SHEET.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class OpenAIChatBottomSheetActionVO(
    sheet: OpenAIChatBottomSheet? = null
) : ActionVO<OpenAIChatBottomSheet>("OPEN_AI_CHAT_BOTTOM_SHEET", sheet), VO
