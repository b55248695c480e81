package com.telvilia.front.datamodel.common.definition.business.animation.view

import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import java.io.Serializable

/**
 * 그래디언트 애니메이션 정보를 저장
 */
class GradientAnimationVO(type: String? = null, data: GradientAnimationDataVO? = null) :
    ViewAnimationVO<GradientAnimationDataVO>(type, data), Serializable
