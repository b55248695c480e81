/*
 * Groups bullet list entries, a bullet list style and an optional expand button; every field
 * defaults to null, so an empty instance is valid.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

import unnamed.BulletListVO

data class HighlightsBodyVO(
        val bulletListText: List<BulletListVO>? = null,
        val bulletListStyle: BulletListStyleVO? = null,
        val expand: ButtonVO? = null
) : VO
