/*
 * Divider item with an optional style and color string, both null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

data class DividerItemDTO(
    val style: String? = null,
    val color: String? = null,
) : BaseItemDTO()
