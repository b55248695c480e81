/*
 * Holds the display data for one product action link item, as a data class that extends
 * BaseItemDTO. Every property is nullable and defaults to null, so a caller passes only the parts
 * it has.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Equality, hashCode and copy are generated from all twelve constructor properties. The end
 * button's text, logging and action are separate fields, so any one of them can be set without the
 * others.
 */
data class ProductActionLinkItemDTO(
        val startImage: ImageVO? = null,
        val description: List<RichTextItemVO<*>>? = null,
        val descriptionForButton: List<RichTextItemVO<*>>? = null,
        val wishInfo: WishInfo? = null,
        val shareInfo: ShareInfo? = null,
        val egiftInfo: EGiftInfo? = null,
        val endButton: List<RichTextItemVO<*>>? = null,
        val endButtonLogging: LoggingVO? = null,
        val endButtonAction: ActionInfo? = null,
        val productDetailButton: ButtonVO? = null,
        val style: StyleVO? = null,
        val rollingItems:List<UDynamicLayoutVO>?=null
) : BaseItemDTO()
