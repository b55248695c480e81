/*
 * Bundles the optional inputs for initializing a handle bar into one immutable holder, with every
 * field defaulting to null except config.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model

import com.telvilia.mobile.domain.sdp.business.handlebar.util.HandleBarDefaultConfig
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarCallback
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarConfig
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarLogger
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarRequestParam

/**
 * All fields are read-only, so callers set everything at construction. An instance that omits
 * config gets its own new HandleBarDefaultConfig.
 */
class HandleBarInitParam(
    val productId : String? = null,
    val entities: List<BaseEntity>? = null,
    val requestParam: HandleBarRequestParam? = null,
    val callback: HandleBarCallback? = null,
    val eventProcessor: HandleBarEventProcessor? = null,
    val logger: HandleBarLogger? = null,
    val config: HandleBarConfig = HandleBarDefaultConfig()
)
