package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * 이미지형 레고 내부 데이터.
 *
 * @param style 레고 스타일 VO
 * @param parentHeightWrapRequest 부모 높이 형태가 WRAP만 허용인지 여부
 */
open class ImageInnerParamsVO(
    var style: ImageStyleParamsVO? = null,
    var parentHeightWrapRequest: Boolean = false
) : LegoInnerParamsVO(), Serializable
