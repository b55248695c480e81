/*
 * Turns data models of type ROUNDED_IMAGE_TAB_ITEM into tab items and supplies the view-holder
 * factory for the arrowed async tab cell. transformTabItem checks both the type string and the
 * model class, then wraps non-null data in RoundedImageTabItem. That item reads its name and icon
 * URL live from the wrapped data, and isSelected is its only mutable state.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.mobile.rds.extension.ImageTabItemCustomizer
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTextArrowedAsyncTabItemCustomizer : ImageTabItemCustomizer {

    companion object {
        const val RoundedImageTabItemViewType = "ROUNDED_IMAGE_TAB_ITEM"
    }

    override fun getImageTabViewType(): String {
        return RoundedImageTabItemViewType
    }

    override fun getViewHolderFactory(tabMode: Int): RdsBaseViewHolderFactory<ImageTabItem> {
        return ImageTextArrowedAsyncTabItemViewHolderFactory(tabMode)
    }

    override fun transformTabItem(dataModel: ImageTabItemVO<*>): ImageTabItem? {
        // Both the type string and the runtime class must match; a matching model whose data is
        // null also yields null.
        return if (dataModel.type == RoundedImageTabItemViewType && dataModel is RoundedImageTabItemVO) {
            dataModel.data?.let { RoundedImageTabItem(it) }
        } else {
            null
        }
    }

    data class RoundedImageTabItem(
        val data: RoundedImageTabItemDataVO
    ) : ImageTabItem {
        override val viewType: String get() = RoundedImageTabItemViewType
        override val name: CharSequence? get() = data.text
        override val iconUrl: String? get() = data.image?.url
        /**
         * Starts false; being declared in the body, it is left out of the data class's equals,
         * hashCode and copy.
         */
        override var isSelected: Boolean = false
    }
}
