package com.telvilia.mobile.platform.rds.openplatform.component.foundation

/**
 * 특정 상태에서 발생한 액션
 * source: 해당 액션이 어떤 컴포넌트/인터랙션에 의해 발생하였는지 추적
 */
data class Action internal constructor(
        private val state: ComponentState?,
        val type: ActionType,
        private val source: Action?
)
