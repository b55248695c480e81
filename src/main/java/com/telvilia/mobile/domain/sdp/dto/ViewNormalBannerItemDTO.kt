package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Every field has a default (null, or false for hideArrow and showTriangle), so an item can be
 * built from any subset of fields.
 */
data class ViewNormalBannerItemDTO (
    val title: List<RichTextItemVO<*>?>? = null,
    val subTitle: List<RichTextItemVO<*>?>? = null,
    val description: List<RichTextItemVO<*>?>? = null,
    val action: ActionInfo? = null,
    val style: StyleVO? = null,
    val startComponentText: List<RichTextItemVO<*>>? = null,
    val startComponentColor: String? = null,
    val vendorItemId: Long? = null,
    val actionText: List<RichTextItemVO<*>>? = null,
    val arrowStyle: String? = null,
    val hideArrow: Boolean = false,
    val startComponentTag: TagVO? = null,
    val showTriangle:Boolean = false,
    val sduiPrice: UWidgetVO? = null,
): BaseItemDTO()
