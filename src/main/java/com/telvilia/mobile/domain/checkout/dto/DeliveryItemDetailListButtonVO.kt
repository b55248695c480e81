/*
 * Holds an optional collapse button, an optional expand button and an expanded flag that starts
 * false.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DeliveryItemDetailListButtonVO(
    val collapse: ButtonVO? = null,
    val expand: ButtonVO? = null,
    val isExpanded: Boolean = false
) : VO, Serializable
