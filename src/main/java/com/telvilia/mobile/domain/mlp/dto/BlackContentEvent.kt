/*
 * Serializable value object wrapping an optional ClickEvent, which stays null when absent.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BlackContentEvent(
        val click: ClickEvent? = null
) : VO, Serializable
