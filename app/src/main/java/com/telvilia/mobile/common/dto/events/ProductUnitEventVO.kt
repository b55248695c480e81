/*
 * Adds the VO marker to EventVO and hands type and data unchanged to its constructor, with no
 * members of its own.
 */
package com.telvilia.mobile.common.dto.events

import com.telvilia.front.datamodel.common.definition.search.event.EventDataVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.foundation.dto.VO

class ProductUnitEventVO(type: String, data: EventDataVO) : EventVO(type, data), VO
