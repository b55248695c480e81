/*
 * Adds VO to StarRatingDynamicViewItemVO without declaring members of its own. Every constructor
 * argument defaults to null and is passed unchanged, in the same order, to the superclass
 * constructor, so a no-argument call gives an item whose fields are all null.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessStarRatingVO(
    id: String? = null,
    rating: StarRatingVO? = null,
    key: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposure: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : StarRatingDynamicViewItemVO(id, rating, key, style, exposure, layoutParams), VO
