package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * AnimatedTextView 에 의해 필요한 InnerParams 를 표현한다.
 */
class AnimatedTextViewInnerParamsVO(
    var style: AnimatedTextViewStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable
