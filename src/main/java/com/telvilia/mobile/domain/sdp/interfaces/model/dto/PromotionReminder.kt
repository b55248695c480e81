/*
 * Describes a promotion reminder with an optional start icon, rich-text description and background
 * color string. Every field defaults to null, and the class implements Serializable as well as
 * DTO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class PromotionReminder(
    val startIcon: ImageVO? = null,
    val desc: List<RichTextItemVO<*>>? = null,
    val backgroundColor: String? = null
) : DTO, Serializable
