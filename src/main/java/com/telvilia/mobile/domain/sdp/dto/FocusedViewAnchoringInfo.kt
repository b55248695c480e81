package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 포커스된 뷰를 키보드 상단 기준으로 위치시키기 위한 정보 모델.
 *
 * @property targetViewBottomInWindow targetView의 하단 Y 좌표(window coordinate)
 * @property keyboardTopInWindow 키보드의 Top Y 좌표(window coordinate)
 * @property minGap 키보드 상단 기준으로 뷰가 위치할 최소 간격
 */
data class FocusedViewAnchoringInfo(
    val targetViewBottomInWindow: Int,
    val keyboardTopInWindow: Int,
    val minGap: Int
) : VO
