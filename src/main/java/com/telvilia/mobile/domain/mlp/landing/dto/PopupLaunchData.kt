package com.telvilia.mobile.domain.mlp.landing.dto

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.dto.MlpWidgetListPage
import com.telvilia.mobile.foundation.dto.VO

/**
 * 팝업 launch data
 *
 * @param step2Data step2 래퍼 데이터
 * @param prefetchedData 미리 받아온 위젯 목록 페이지 데이터
 * @param animation 팝업 등장 애니메이션
 * @param enableBack 백버튼 지원 여부 (기본: isBackDisabled=true일 때 false, isBackDisabled=false일 때 true)
 * @param hMargin 수평 마진
 * @param dismissOnTouchOutside 팝업 외부 터치 시 닫기 여부 (기본: true)
 * @param maxHeightRatio 팝업 최대 높이 비율
 * @param showCloseButton X 버튼 표시 여부
 * @param showNudgeHeader nudge 스타일 헤더 표시 여부
 * @param hideHeaderDivider 헤더 divider 숨김 여부
 * @param closeButtonColor X 버튼 색상
 * @param style StyleVO
 * @param preAction 사전 처리 액션
 * @param dimAmount 배경 dim 알파값
 * @param align 팝업 정렬
 * @param closeType 닫기 타입
 * @param origScheme 원본 스킴
 */
data class PopupLaunchData(
    val step2Data: PopupLaunchStep2DataVO? = null,
    val prefetchedData: MlpWidgetListPage? = null,
    val animation: String? = null,
    val enableBack: Boolean? = !MlpConfig.isBackDisabled(),
    val fullscreen: Boolean = false,
    val mustBeTop: Boolean = true,
    val keepAlive: Boolean = false,
    val background: String? = null,
    val hMargin: Int? = null,
    val dismissOnTouchOutside: Boolean = true,
    val maxHeightRatio: Float? = null,
    val showCloseButton: Boolean? = null,
    val showNudgeHeader: Boolean? = null,
    val hideHeaderDivider: Boolean? = null,
    val closeButtonColor: String? = null,
    val style: StyleVO? = null,
    val preAction: String? = null,
    val dimAmount: Float? = null,
    val align: String? = null,
    val closeType: String? = null,
    var origScheme: String? = null
) : VO
