/*
 * Forwards its type string and event data straight to EventVO and also implements VO, adding no
 * body.
 */
package com.telvilia.mobile.common.dto.events

import com.telvilia.front.datamodel.common.definition.search.event.EventDataVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.foundation.dto.VO

class WidgetEventVO(type: String, data: EventDataVO) : EventVO(type, data), VO
