/*
 * Picks the section that a tab bar's selected tab should render. Each extension hides its tab view
 * and returns null when no view object is given. Otherwise it reads the item at the selected
 * position and returns the item's action payload only when the item type, the action type and the
 * payload class all match.
 */
package com.telvilia.mobile.commonui.widgetplatform

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.rds.extension.filltabitem.FillTabItemType
import com.telvilia.mobile.rds.extension.imagetabitem.ImageTabItemType
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.ImageTab

/**
 * Example: a selected item of type RDS_DEFAULT whose action type is RENDER_SECTION and whose
 * action data is a ModularSectionVO returns that data. Any other item type, action type or data
 * class returns null, and so does a missing tabItems list.
 */
fun FillTab.getFillTabSection(vo: FillTabVO?): ModularSectionVO<*>? {
    if (vo == null) {
        setGone()
        return null
    }
    // The index comes from the tab view's own selectedTabPosition, not from vo.
    val tabItem = vo.tabItems?.get(this.selectedTabPosition)
    return if (tabItem?.type == FillTabItemType.RDS_DEFAULT.typeName) {
        if ((tabItem as? DefaultFillTabItemVO)?.data?.action?.type == "RENDER_SECTION") {
            ((tabItem as? DefaultFillTabItemVO)?.data?.action?.data as? ModularSectionVO<*>)
        } else null
    } else null
}

fun ImageTab.getImageTabSection(vo: ImageTabVO?): ModularSectionVO<*>? {
    if (vo == null) {
        setGone()
        return null
    }
    // Unlike the fill-tab variant, the index is read from vo.selectedTabPosition, so the result
    // follows the view object rather than the view's current selection.
    val tabItem = vo.tabItems?.get(vo.selectedTabPosition)
    return if (tabItem?.type == ImageTabItemType.ROUNDED_IMAGE_TAB_ITEM.typeName) {
        if ((tabItem as? RoundedImageTabItemVO)?.data?.action?.type == "RENDER_SECTION") {
            ((tabItem as? RoundedImageTabItemVO)?.data?.action?.data as? ModularSectionVO<*>)
        } else null
    } else null
}
