package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * 리치 텍스트 item
 */
open class RichTextItemVO<T>(
    var type: String? = null,
    var data: T? = null,
    var id: String? = null,
) : Serializable{
}
