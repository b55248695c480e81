package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

/**
 * ActionInfo 와 RdsButton 을 초기화하기 위해 사용
 * ex ) "button" : {
 *       "text": {
 *         "label": "체험 신청",
 *         "weight": "MEDIUM"
 *       },
 *       "additional": {
 *         "label": "재미와 가치를 고려해 다양한 해외 소셜 벤처 기업이 만든 제품을 소개하는 기획전",
 *         "weight": "BOLD"
 *       }
 *     },
 *     "action": {
 *       "type": "NATIVE",
 *       "value": {
 *         "eventId": "BC_PDP_BUTTON_CLICK",
 *         "asyncCall": {
 *           "httpType": "POST",
 *           "body": {
 *             "pageType": "PDP"
 *           }
 *         }
 *       }
 *     }
 * }
 * @param action 공용 객체에서 사용하는 title 과 value 비슷한 데이터 그룹 객체
 * @param button RdsButton 객체
 * @param postActions 일부 기능 API 호출 성공시 연결해야 할 ACTION 정보들
 * @param tooltip 일부 기능의 버튼에 있는 구성 요소인 ToolTipTextGroup 객체
 * @param showQuantityPicker 수량 선택 표시 여부, default null
 * @param type 버튼 타입, default null
 * @param tooltips List<ToolTip>
 * @param rocketWowHandlebarToolTip WowToolTipVO 툴팁
 * @param openSignUpNudge 가입 유도 노출 여부
 * @param wowSignUpAction Wow 가입 화면으로 이동하기 위한 ActionInfo
 * @param snackBarVO Snackbar 정보
 */
data class RdsButtonWrapper(
    var action: ActionInfo? = null,
    var postActions: List<ActionInfo>? = null,
    var button: RdsButton? = null,
    val showQuantityPicker: Boolean? = null,
    val type: String? = null,
    var tooltip: ToolTip? = null,
    val tooltips: List<ToolTip>? = null,
    val rocketWowHandlebarToolTip: WowToolTipVO? = null,
    val openSignUpNudge: Boolean? = null,
    val wowSignUpAction: ActionInfo? = null,
    val snackBarVO: SnackbarVO? = null,
) : DTO, Serializable
