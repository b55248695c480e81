/*
 * ViewAnimationVO fixed to an AlphaAnimationDataVO payload; type and data go unchanged to the
 * superclass constructor.
 */
package com.telvilia.front.datamodel.common.definition.rds.animation.view

import java.io.Serializable

open class AlphaAnimationVO(
    type: String? = null,
    data: AlphaAnimationDataVO? = null
) : ViewAnimationVO<AlphaAnimationDataVO>(type, data), Serializable
