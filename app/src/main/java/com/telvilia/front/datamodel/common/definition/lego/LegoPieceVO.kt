/*
 * Serializable node of a piece tree: each piece holds its keys, event and logging binders, layout
 * params, inner params of type T, child pieces and named states. Both constructors only assign
 * fields, and the no-argument one leaves every field null and enableUIAttribute false.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * LegoPieceVO - 레고 조각 레이아웃 VO, 개별 조각은 모두 이 구조를 가집니다.
 */
open class LegoPieceVO<T> : Serializable {
    var type: String? = null // 레고 조각의 타입

    var id: String? = null // 레고 조각의 id
    var dataKey: String? = null // 레고 조각의 데이터 Key
    var loggingKey: String? = null // 레고조각의 로깅키
    var enableUIAttribute = false

    var onEvent: UEventBinderVO? = null
    var onLogging: ULoggingBinderVO? = null

    // Object metadata
    var metadataKey: String? = null

    var layoutParams: LegoPieceLayoutParamsVO? = null
    /**
     * Its type comes from the subclass, for example ListInnerParamsVO in ListLegoPieceVO; it stays
     * null when not supplied.
     */
    var innerParams: T? = null

    /**
     * The star projection lets one tree mix child pieces whose inner params differ in type.
     */
    var children: List<LegoPieceVO<*>>? = null

    //state
    var initialState: String? = null
    /**
     * State bindings keyed by name; nothing here checks that initialState names one of these keys.
     */
    var states: Map<String,UStateBindingVO>? = null

    // Template ID
    var templateId: String? = null

    /**
     * Passes null for every field and false for enableUIAttribute, the same values as the other
     * constructor's defaults.
     */
    constructor() : this(null, null, null, null, false, null, null, null, null, null, null, null, null, null)

    /**
     * Copies each argument into the same-named property without validation; ListLegoPieceVO passes
     * all fourteen arguments through here.
     */
    constructor(type: String? = null, id: String? = null, dataKey: String? = null, loggingKey: String? = null, enableUIAttribute: Boolean = false, onEvent: UEventBinderVO? = null, onLogging: ULoggingBinderVO? = null, metadataKey: String? = null, layoutParams: LegoPieceLayoutParamsVO? = null, innerParams: T? = null, children: List<LegoPieceVO<*>>? = null, initialState: String? = null, states: Map<String,UStateBindingVO>? = null, templateId: String? = null) {
        this.type = type
        this.id = id
        this.dataKey = dataKey
        this.loggingKey = loggingKey
        this.enableUIAttribute = enableUIAttribute
        this.onEvent = onEvent
        this.onLogging = onLogging
        this.metadataKey = metadataKey
        this.layoutParams = layoutParams
        this.innerParams = innerParams
        this.children = children
        this.initialState = initialState
        this.states = states
        this.templateId = templateId
    }

}
