/*
 * A BaseItemDTO subtype that adds only a nullable rich-text title list.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class CategoryDTO (
    val title: List<RichTextItemVO<*>>? = null
) : BaseItemDTO()
