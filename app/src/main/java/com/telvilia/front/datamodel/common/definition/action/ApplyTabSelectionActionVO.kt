package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class ApplyTabSelectionActionVO: 해당 id를 가진 컨테이너 선택
 *
 * @property ApplyTabSelectionVO: id 정보
 */
open class ApplyTabSelectionActionVO(
    type: String? = null,
    data: ApplyTabSelectionVO? = null
) : ActionVO<ApplyTabSelectionVO>(type, data), Serializable
