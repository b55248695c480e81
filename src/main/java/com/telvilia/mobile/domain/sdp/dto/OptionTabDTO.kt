/*
 * Wraps a nullable list of OptionTab entries as one BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

data class OptionTabDTO(
        val tabList : List<OptionTab>?
) : BaseItemDTO()
