package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class BlacklistEventActionVO: 블랙리스트 액션 수행
 *
 * @property BlacklistEventVO: 블랙리스트 데이터
 */
open class BlacklistEventActionVO(
    type: String? = null,
    data: BlacklistEventVO? = null
) : ActionVO<BlacklistEventVO>(type, data), Serializable
