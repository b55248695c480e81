/*
 * Holds the data for a store price message box item: a tap action, the message box content and a
 * style.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.store.price

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class StorePriceMessageBoxItemDTO(
    val action: ActionInfo? = null,
    val messageBoxInfo: MessageBoxVO? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
