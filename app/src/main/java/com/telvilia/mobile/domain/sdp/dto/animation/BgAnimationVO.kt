package com.telvilia.mobile.domain.sdp.dto.animation

import com.telvilia.mobile.foundation.dto.VO

/**
 * colorFrom -> colorTo 배경색 변경 에니메이션
 * colorFrom/To : 애니메이션 시작, 종료시 배경색
 * duration : colorFrom -> colorTo 에니메이션 기간 (ms)
 * delay : 애니메이션 시작 전 딜레이 (ms)
 * delayBetween : 모든 애니메이션 시작 전 딜레이 (ms)
 * alwaysShow : 플로팅 애니메이션을 내려도 colorTo 배경색 유지 여부
 */
data class BgAnimationVO(
    val colorFrom: String? = null,
    val colorTo: String? = null,
    val duration: Long = 250,
    val delay: Long = 0,
    val delayBetween: Long = 100,
    val alwaysShow: Boolean = false
) : VO
