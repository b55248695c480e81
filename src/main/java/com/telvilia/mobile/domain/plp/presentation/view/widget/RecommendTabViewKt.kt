/*
 * Converts a LabelDataVO into an ImageTabVO for the image tab form of RecommendTabView. The result
 * is a scrollable row, with auto scroll to centre left on, of rounded image items whose selected
 * and unselected backgrounds and circle colours come from the label styles.
 */
@file:JvmName("RecommendTabViewKt")

package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.foundation.util.view.dpToPixels

internal fun LabelDataVO.buildImageTabVO(context: Context): ImageTabVO {
    val unselectStyle = BackgroundVO().apply {
        cornerRadius = 4f
        // Corner radius is 4. A style's border thickness is used as given; otherwise 2 dp is
        // converted to pixels for this context.
        borderWidth = styles?.deselected?.borderThickness ?: 2.dpToPixels(context)
    }

    val selectStyle = BackgroundVO().apply {
        cornerRadius = 4f
        borderWidth = styles?.selected?.borderThickness ?: 2.dpToPixels(context)
    }

    val unselectedColor = styles?.deselected?.borderColor
    val selectedColor = styles?.selected?.borderColor

    return ImageTabVO().apply {
        this.scrollable = true
        this.disableAutoScrollToCenter = false
        this.selectedItemCircleColor = selectedColor
        this.itemCircleColor = unselectedColor

        // Every item shares the same two BackgroundVO objects and carries only its label's image.
        // A null labelList gives no tabs.
        this.tabItems = labelList?.map { vo ->
            RoundedImageTabItemVO().apply {
                type = "ROUNDED_IMAGE_TAB_ITEM"
                data = RoundedImageTabItemDataVO().apply {
                    this.selectedStyle = selectStyle
                    this.unSelectedStyle = unselectStyle
                    image = vo.image
                }
            }
        } ?: emptyList()
    }
}
