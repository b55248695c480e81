package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * 레프형 레고조각.
 *
 * @param type 레고 조각 타입
 * @param id 레고 조각 아이디
 * @param dataKey 데이터와 연결시 참조할 키
 * @param loggingKey 로깅 아이디와 연결시 참조할 키
 * @param enableUIAttribute UI 프레임워크 관련 데이터 여부
 * @param onEvent 이벤트 핸들러 레고 조각
 * @param onLogging 로깅 핸들러 레고 조각
 * @param metadataKey 메타데이터 레고 조각
 * @param layoutParams 레이아웃 관련 데이터 VO
 * @param innerParams 고유 데이터 VO
 * @param children 자식 레고 조각 VO 리스트
 * @param initialState 레고조각 초기 스테이트 ID
 * @param states 레고조각이 가질 수 있는 스테이트 완전 리스트 map, <stateID,UStateBindingVO>
 * @param templateId 레고조각 템플릿 ID
 */
open class LeafLegoPieceVO(
        type: String? = null,
        id: String? = null,
        dataKey: String? = null,
        loggingKey: String? = null,

        enableUIAttribute: Boolean = false,

        onEvent: UEventBinderVO? = null,
        onLogging: ULoggingBinderVO? = null,
        metadataKey: String? = null,

        layoutParams: LegoPieceLayoutParamsVO? = null,
        innerParams: EmptyInnerParamsVO? = null,

        children: List<LegoPieceVO<*>>? = null,

        initialState: String? = null,
        states: Map<String, UStateBindingVO>? = null,

        templateId: String? = null
) : LegoPieceVO<EmptyInnerParamsVO>(
        type = type,
        id = id,
        dataKey = dataKey,
        loggingKey = loggingKey,
        enableUIAttribute = enableUIAttribute,
        onEvent = onEvent,
        onLogging = onLogging,
        metadataKey = metadataKey,
        layoutParams = layoutParams,
        innerParams = innerParams,
        children = children,
        initialState = initialState,
        states = states,
        templateId = templateId
), Serializable
