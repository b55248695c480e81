package com.telvilia.front.datamodel.common.definition.search.event

import java.io.Serializable

/**
 * 이벤트 객체
 */
open class EventVO(
    var type: String? = null,
    var data: EventDataVO? = null
): Serializable
