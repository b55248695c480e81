/*
 * Function object that forwards each flex box item creation callback (config name, item, created
 * view) unchanged to the title bar's onFlexBoxItemCreated.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO

private class ProductDetailTitleBarBindFlexBoxContainer(private val receiver: ProductDetailTitleBar) : (String, DynamicViewItemVO<*>, View) -> Unit {
    override fun invoke(usingConfig: String, components: DynamicViewItemVO<*>, view: View) {
        receiver.onFlexBoxItemCreated(usingConfig, components, view)
    }
}
