package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

// 중력 컴포넌트
open class BusinessInfiniteGravityVO(
    // 아이템 사이 간격
    var itemSpace: Int = 0,
    // 기준 화면에서의 중력 아이템 배율
    var scaleRatio: Float = 0f,
    var infiniteGravityItems: List<InfiniteGravityItemVO>? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
