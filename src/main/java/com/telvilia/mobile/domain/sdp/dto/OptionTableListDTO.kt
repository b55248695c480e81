/*
 * Carries one option table's data: its id, its BetterValueOption entries and two buttons, each
 * nullable and set by the caller.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO

data class OptionTableListDTO(
        val tableId: String?,
        val optionList: List<BetterValueOption>?,
        val seeMoreButton: ContainerButtonVO?,
        val seeAllButton: TextButtonVO?
) : BaseItemDTO()
