/*
 * Converts ROUNDED_IMAGE_TAB_ITEM data models into tab items with the same type and class checks
 * as the arrowed customizer, and picks a view-holder factory by section type. The section type
 * passed at construction selects the arrowed async factory when it equals the
 * IMAGE_TEXT_ARROWED_ASYNC_TAB type name and the plain image-text factory otherwise. Its
 * RoundedImageTabItem is a separate nested class from the arrowed customizer's class of the same
 * name.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.rds.extension.ImageTabItemCustomizer
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTextTabItemCustomizer(private val sectionType: String) : ImageTabItemCustomizer {

    companion object {
        const val RoundedImageTabItemViewType = "ROUNDED_IMAGE_TAB_ITEM"
    }

    override fun getImageTabViewType(): String {
        return RoundedImageTabItemViewType
    }

    override fun getViewHolderFactory(tabMode: Int): RdsBaseViewHolderFactory<ImageTabItem> {
        // Plain string equality with the section type name; any other value, including one
        // differing only in case, gets the plain image-text factory.
        if (sectionType == ModularSectionType.IMAGE_TEXT_ARROWED_ASYNC_TAB.typeName) {
            return ImageTextArrowedAsyncTabItemViewHolderFactory(tabMode)
        }
        return ImageTextTabItemViewHolderFactory(tabMode)
    }

    override fun transformTabItem(dataModel: ImageTabItemVO<*>): ImageTabItem? {
        // A model whose data is null returns null, as does a type string that matches on a
        // different model class.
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
         * Starts false and, being declared in the body, is excluded from the data class's equals,
         * hashCode and copy.
         */
        override var isSelected: Boolean = false
    }
}
