package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class ChangeStateActionVO: 액션 콜백 데이터 수신후 상태 변경
 *
 * @property ChangeStateVO: 상태 데이터
 */
open class ChangeStateActionVO(
    type: String? = null,
    data: ChangeStateVO? = null
) : ActionVO<ChangeStateVO>(type, data), Serializable
