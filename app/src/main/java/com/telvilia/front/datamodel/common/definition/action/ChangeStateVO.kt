package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * id : 포커싱할 컴포넌트 id
 * newState : 변경할 상태 명
 * delay : 포커싱 딜레이
 */
open class ChangeStateVO(
        var id: String? = null,
        var newState: String? = null,
        var delay: Long = 0) : Serializable
