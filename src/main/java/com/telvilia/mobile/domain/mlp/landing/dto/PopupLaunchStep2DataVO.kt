/*
 * Holds the optional page info that popup launch data carries as its step2Data.
 */
package com.telvilia.mobile.domain.mlp.landing.dto

import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * pageInfo defaults to null, so an instance can be built with no arguments.
 */
data class PopupLaunchStep2DataVO(
    val pageInfo: PageInfoVO? = null
) : VO, Serializable
