/*
 * Declares an abstract base for dynamic Lego views whose entity is both a dynamic layout and a
 * Lego widget, plus a shared key prefix.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.legoui

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.view.LegoPieceDynamicLayout

abstract class LegoDynamicView<T> protected constructor() :
    LegoPieceDynamicLayout<T>() where T : DynamicLayoutEntity, T : LegoWidgetEntity<*> {

    companion object {
        const val incrementalUpdateKey: String = "INCREMENTAL_UPDATE_"
    }
}
