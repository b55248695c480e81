package com.telvilia.front.datamodel.common.definition.business.animation.view

import java.io.Serializable

/**
 * 그레디언트 애니메이션 데이터 저장
 */
class GradientAnimationDataVO(

    /*그레디언트 컬러에 대한 colorString 리스트*/
    var colors: List<String>? = null,

    /*그레디언트 컬러별 offset값*/
    var positions: List<Float>? = null,

    /*회전각도*/
    var orientation: String? = null,

    /*애니메이션 1 Loop time*/
    var duration: Long = 0,

    /*애니메이션 재생 시작 delay time*/
    var delay: Long = 0,

    /*애니메이션 재생 루프*/
    var loops: Int = 0

) : Serializable
