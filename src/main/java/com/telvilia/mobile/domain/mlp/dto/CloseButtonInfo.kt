/*
 * Serializable close-button settings; show is a nullable Boolean, so null must be handled apart
 * from false.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CloseButtonInfo(
    val show: Boolean? = null,
    val tintColor: String? = null,
    val clickAction : ClickEvent? = null
) : VO, Serializable
