/*
 * Wraps a required SendVideoLogVO payload in an ActionVO with the fixed type SEND_VIDEO_LOG.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class SendVideoLogActionVO(
    data: SendVideoLogVO
) : ActionVO<SendVideoLogVO>("SEND_VIDEO_LOG", data), VO
