/*
 * Extends the shared lego style params with a width-to-height ratio for video.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * widthHeightRatio is kept as text such as 16:9, while background, alpha (default 1f) and ripple
 * are passed to the parent.
 */
open class CmgVideoStyleParamsVO(
    /**
     * ex) 16:9
     */
    var widthHeightRatio: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) : Serializable, LegoStyleParamsVO(background, alpha, ripple)
