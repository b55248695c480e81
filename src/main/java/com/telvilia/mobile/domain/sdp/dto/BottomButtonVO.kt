/*
 * Groups the bottom button list with an optional quantity picker; both default to null when
 * absent.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomButtonVO(
        val bottomButtonList: List<ContainerButtonVO>? = null,
        val quantityPicker: QuantityPickerDTO? = null
) : VO
