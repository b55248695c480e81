package com.telvilia.front.datamodel.common.definition.business.animation.view

import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import java.io.Serializable

/**
 * 하이라이트 애니메이션 정보를 저장
 */
class HighlightAnimationVO(type: String? = null, data: HighlightAnimationDataVO? = null) :
    ViewAnimationVO<HighlightAnimationDataVO>(type, data), Serializable
