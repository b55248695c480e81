/*
 * Passes blur settings from a blur-image container item to its BlurContainerLayout and substitutes
 * a default for any missing value. Views of any other type are ignored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessBlurImageContainerDynamicViewItemVO
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.view.BlurContainerLayout

class BusinessBlurImageContainerItemDataBinder : Binder<BusinessBlurImageContainerDynamicViewItemVO> {
    override fun bind(data: BusinessBlurImageContainerDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        if (view is BlurContainerLayout) {
            val blurContainerVO = data.data
            // Missing container data gives radius 0, scale 0, offset 0 and direction "BOTTOM". The
            // background colour stays null when the item has no style.
            val blurRadius = blurContainerVO?.blurRadius ?: 0.0f
            val scaleFactor = blurContainerVO?.scaleFactor ?: 0.0f
            val blurOffset = blurContainerVO?.blurOffset ?: 0
            val blurDirection = blurContainerVO?.blurDirection ?: "BOTTOM"
            val style = data.style
            val color = style?.background
            view.setBlurParams(blurRadius, scaleFactor, blurOffset, blurDirection, color)
        }
    }
}
