package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * Import형 레고 내부 데이터.
 *
 * @param layoutId 레고 번들 내 layout ID
 */
open class ImportLegoInnerParamsVO(
        var layoutId: String? = null
): LegoInnerParamsVO(), Serializable
