/*
 * Adapts default tab item data to the ImageTabItem interface: it exposes the image URL and text,
 * reports a fixed view type, and keeps its own selection flag, which buildTabItems sets from
 * selectedTabPosition.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

internal class ImageTabVOItem(val imageTabItemDataVO: DefaultImageTabItemDataVO) : ImageTabItem {

    private var selected: Boolean = false

    override val iconUrl: String?
        get() = imageTabItemDataVO.image?.url
    override val name: CharSequence?
        get() = imageTabItemDataVO.text
    override val viewType: String
        get() = "DEFAULT_IMAGE_TAB_VIEW_TYPE"

    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
