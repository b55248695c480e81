package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class ApplyTabSelectionVO: 일정 id
 *
 * @property id: id 값
 */
open class ApplyTabSelectionVO(
    var id: String? = null
) : Serializable
