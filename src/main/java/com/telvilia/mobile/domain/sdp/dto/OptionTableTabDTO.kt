/*
 * Describes one tab of an option table, built from nullable rich-text labels, an image, its option
 * list and buttons. No parameter has a default, so every value must be passed, even when it is
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO

data class OptionTableTabDTO(
    val tabId: String?,
    val tabTitle: List<RichTextItemVO<*>>?,
    val tabSubTitle: List<RichTextItemVO<*>>?,
    val tabTitleSelected: List<RichTextItemVO<*>>?,
    val tabSubTitleSelected: List<RichTextItemVO<*>>?,
    val tabOptionTitle: List<RichTextItemVO<*>>?,
    val tabImage: ProductDetailImage?,
    var selected: Boolean?,
    val optionList: List<BetterValueOption>?,
    var expanded: Boolean?,
    val expandedStep: Int?,
    val seeMoreButton: ContainerButtonVO?,
    val seeAllButton: TextButtonVO?
) : BaseItemDTO()
