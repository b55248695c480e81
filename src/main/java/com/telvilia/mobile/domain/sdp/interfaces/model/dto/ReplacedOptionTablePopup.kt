/*
 * Carries the content of an option table popup: an optional header, footer, rich-text title, list
 * of item rows and logging data.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so code reading a popup must handle an absent
 * header, footer, title, row list or logging object.
 */
data class ReplacedOptionTablePopup(
    val header: OptionTableHeaderInfoVO? = null,
    val footer: DynamicComponentItemVO<*>? = null,
    val titleExpression: List<RichTextItemVO<*>>? = null,
    val entityList: List<ReplacedOptionTableItem>? = null,
    val logging: LoggingVO? = null
) : VO, Serializable
