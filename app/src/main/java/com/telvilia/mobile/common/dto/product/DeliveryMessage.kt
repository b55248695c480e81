/*
 * Holds one piece of text with its display styling; every field is required and non-null, in a
 * Serializable VO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DeliveryMessage(
        val text: String,
        val color: String,
        val bold: Boolean,
        val size: Int,
        val strikethrough: Boolean,
        val dip: Boolean,
        val align: String
) : Serializable, VO
