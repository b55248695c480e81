/*
 * Bundles a rich-text description with an optional StyleVO and an optional maxLines value, all
 * defaulting to null; unlike its neighbors it implements only VO, not DTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class RichTextVO(val description: List<RichTextItemVO<*>>? = null,
                      val style: StyleVO? = null,
                      val maxLines: Int? = null): VO
