package com.telvilia.front.datamodel.common.definition.business.animation.view

import java.io.Serializable

/**
 * 하이라이트 애니메이션 데이터 저장
 */
class HighlightAnimationDataVO(

    /*애니메이션 1 Loop time*/
    var duration: Long = 0,

    /*애니메이션 재생 시작 delay time*/
    var delay: Long = 0,

    /*애니메이션 재생 루프*/
    var loops: Int = 0,

    /*애니메이션 재생 루프 중간 delay time*/
    var loopDelay: Long = 0
) : Serializable
