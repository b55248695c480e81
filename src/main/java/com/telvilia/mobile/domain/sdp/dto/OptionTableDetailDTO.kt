/*
 * Holds table tabs, their style and a default show size, all nullable.
 */
package com.telvilia.mobile.domain.sdp.dto

data class OptionTableDetailDTO (
    val defaultShowSize: Int?,
    val tabList: List<OptionTableTabDTO>?,
    val tabStyle: String?
): BaseItemDTO()
