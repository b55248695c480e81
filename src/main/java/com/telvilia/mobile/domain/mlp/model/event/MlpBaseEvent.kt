package com.telvilia.mobile.domain.mlp.model.event

/**
 * 최상단 Event
 */
open class MlpBaseEvent(override val name: String) : MlpEvent
