/*
 * Extends BottomSheetContainerVO with a remote list URL and an anchor product, and can be built
 * from an existing container whose display settings init copies onto this instance.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

class ShowRdsBottomSheetWithRemoteEntityListVO(
    val url: String? = null,
    val anchorProduct: AnchorProductVO? = null,
    val bottomSheetContainerVO: BottomSheetContainerVO? = null
) : BottomSheetContainerVO(),
    VO,
    Serializable {

    init {
        // Runs only when a container is given; otherwise the inherited fields keep their
        // superclass defaults. The container reference also stays available through
        // bottomSheetContainerVO.
        bottomSheetContainerVO?.let {
            this.style = it.style
            this.title = it.title
            this.titleExpression = it.titleExpression
            this.titleStartImage = it.titleStartImage
            this.titleEndImage = it.titleEndImage
            this.showDivider = it.showDivider
            this.closeType = it.closeType
            this.positiveButton = it.positiveButton
            this.negativeButton = it.negativeButton
            this.buttonLayoutOrientation = it.buttonLayoutOrientation
            this.hideBlanket = it.hideBlanket
            this.collapsedHeight = it.collapsedHeight
            this.logging = it.logging
        }
    }
}
