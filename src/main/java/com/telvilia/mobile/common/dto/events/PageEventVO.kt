/*
 * Passes type and data directly to the EventVO constructor while also implementing VO, with no
 * body.
 */
package com.telvilia.mobile.common.dto.events

import com.telvilia.front.datamodel.common.definition.search.event.EventDataVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.foundation.dto.VO

class PageEventVO(type: String, data: EventDataVO) : EventVO(type, data), VO
