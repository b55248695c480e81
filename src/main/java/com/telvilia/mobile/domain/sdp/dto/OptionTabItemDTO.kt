/*
 * Holds an option tab item's optional see-all button, its margin and its action; every field
 * defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

data class OptionTabItemDTO(
    val seeAllButton: ContainerButtonVO? = null,
    val margin: MarginVO? = null,
    val seeAllButtonAction: ActionInfo? = null,
) : BaseItemDTO()
