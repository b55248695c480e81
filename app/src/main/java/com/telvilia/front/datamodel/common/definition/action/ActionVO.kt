package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class ActionVO<T>: 액션에 대한 정의
 *
 * @Property String type: 액션 타입 구분
 * @property T data: 생성자를 통한 데이터 접근
 */
open class ActionVO<T>(
    var type: String? = null,
    var data: T? = null
) : Serializable
