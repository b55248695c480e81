package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * RDS 영역 리스트 디바이더
 */
open class ListDividerVO<T>(
    var type: String? = null,
    var config: T? = null
) : Serializable{
}
