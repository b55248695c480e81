package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * 레고 조각별 inner params의 기반 클래스입니다.
 */
open class LegoInnerParamsVO: Serializable
