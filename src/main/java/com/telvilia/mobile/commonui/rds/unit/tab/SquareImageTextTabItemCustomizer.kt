/*
 * Adapts square image-with-text tab data into tab items. The customizer reports the
 * SQUARE_IMAGE_TAB_ITEM view type, supplies a view holder factory for a given tab mode, and
 * converts matching data models into SquareImageTextTabItem instances. The item wraps the rounded
 * tab data and exposes its image URL and text. Selection state lives on the item itself and starts
 * unselected.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.mobile.rds.extension.ImageTabItemCustomizer
import com.telvilia.mobile.rds.extension.imagetabitem.SquareImageTextTabItemVO
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class SquareImageTextTabItemCustomizer : ImageTabItemCustomizer {

    companion object {
        const val SquareImageTabItemViewType = "SQUARE_IMAGE_TAB_ITEM"
    }

    override fun getImageTabViewType(): String =
        SquareImageTabItemViewType

    override fun getViewHolderFactory(tabMode: Int): RdsBaseViewHolderFactory<ImageTabItem> =
        SquareImageTextTabItemViewHolderFactory(tabMode)

    override fun transformTabItem(dataModel: ImageTabItemVO<*>): ImageTabItem? {
        // Both the type string and the runtime class must match. A matching model whose data is
        // null also yields null, so the caller gets no item for it.
        return if (dataModel.type == SquareImageTabItemViewType && dataModel is SquareImageTextTabItemVO) {
            dataModel.data?.let {
                SquareImageTextTabItem(it)
            }
        } else {
            null
        }
    }

    data class SquareImageTextTabItem(val data: RoundedImageTabItemDataVO) : ImageTabItem {

        override var isSelected: Boolean = false

        override val iconUrl: String?
            get() = data.image?.url

        override val name: CharSequence?
            get() = data.text

        override val viewType: String
            get() = SquareImageTabItemViewType
    }
}
