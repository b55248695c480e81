/*
 * Pushes style values onto the ImageVO of a square image item. applyPortraitImageStyle copies the
 * image params' style onto the given ImageVO and the width-height ratio onto the item data.
 * applyDataAlpha moves the item's own style alpha onto an ImageVO, but only when the item opts in.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO

internal fun SquareImageViewDynamicViewItemVO.applyDataAlpha(paramsVO: ImageVO?){
    // Runs only when applyDataStyle is exactly true; false or null does nothing.
    if (style?.applyDataStyle == true) {
        style?.alpha?.let {
            val alpha = it.toFloat()
            // Values outside 0 to 1 become null and leave the target alpha as it was: 0.4 is
            // copied, 1.5 is dropped.
            alpha.takeIf { alpha in 0f..1f }
        }?.let { paramsVO?.alpha = it.toFloat() }
    }
}

internal fun SquareImageViewDynamicViewItemVO.applyPortraitImageStyle(paramsVO: ImageInnerParamsVO?,imageVO: ImageVO?) {
    paramsVO?.style?.let { params ->
        imageVO?.apply {
            borderColor = params.borderColor
            borderWidth = params.borderWidth
            cornerRadius = params.cornerRadius
            cornerRadii = params.cornerRadii
            backgroundColor = params.backgroundColor
            widthHeightRatio = params.widthHeightRatio
            scaleType = params.scaleType
            tintColor = params.tintColor
            disableTint = params.disableTint
            // Replaces any alpha written by an earlier applyDataAlpha call on the same ImageVO, so
            // whichever of the two calls runs later decides the alpha.
            alpha = params.alpha
        }
        // Runs even when imageVO is null.
        data?.widthHeightRatio = params.widthHeightRatio
    }
}
