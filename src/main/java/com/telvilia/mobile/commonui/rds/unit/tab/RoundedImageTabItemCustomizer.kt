/*
 * Turns image-tab data models of the rounded type into tab items and supplies the factory that
 * draws them. transformTabItem accepts a model only when its type string equals
 * ROUNDED_IMAGE_TAB_ITEM, it is a RoundedImageTabItemVO and its data is non-null; anything else
 * yields null. The resulting items report the same view type, which ties them back to the holders
 * from getViewHolderFactory.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.mobile.rds.extension.ImageTabItemCustomizer
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class RoundedImageTabItemCustomizer : ImageTabItemCustomizer {

    companion object {
        const val RoundedImageTabItemViewType = "ROUNDED_IMAGE_TAB_ITEM"
    }

    override fun getImageTabViewType(): String =
        RoundedImageTabItemViewType

    override fun getViewHolderFactory(tabMode: Int): RdsBaseViewHolderFactory<ImageTabItem> {
        return RoundedImageTabItemViewHolderFactory(tabMode)
    }

    override fun transformTabItem(dataModel: ImageTabItemVO<*>): ImageTabItem? {
        return when {
            dataModel.type == RoundedImageTabItemViewType && dataModel is RoundedImageTabItemVO ->
                dataModel.data?.let { RoundedImageTabItem(data = it, itemId = dataModel.id) }
            else -> null
        }
    }

    /**
     * Equality, hashing and copy use only data and itemId, because selected is declared in the
     * body. Two items that differ only in selection are therefore equal, and a copy starts
     * unselected.
     */
    data class RoundedImageTabItem(val data: RoundedImageTabItemDataVO, private val itemId: String?) : ImageTabItem {
        /**
         * Starts unselected and changes only through the isSelected setter.
         */
        private var selected = false

        fun getId(): String? =
            itemId

        override val iconUrl: String?
            get() = data.image?.url

        override val name: CharSequence?
            get() = data.text

        override var isSelected: Boolean
            get() = selected
            set(selected) {
                this.selected = selected
            }

        override val viewType: String
            get() = RoundedImageTabItemViewType

    }


}
