/*
 * Binds divider items and switches on the provider's protocol: under the unified protocol the
 * item's divider data, alpha and inner style are applied, otherwise only a named Divider.Style is
 * set.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.DividerInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DividerDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyDividerStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsDividerViewHolder
import com.telvilia.mobile.rds.extension.applyDivider
import com.telvilia.mobile.rds.parts.Divider

class LegoDividerDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<DividerDynamicViewItemVO, LegoRdsDividerViewHolder>() {

    private val stylesByName: Map<String, Divider.Style> = Divider.Style.values().associateBy { it.name }

    private fun parseStyle(string: String): Divider.Style {
        // Lookup is by exact, case-sensitive enum name, and any other string falls back to
        // HORIZONTAL_SMALL.
        return stylesByName[string] ?: Divider.Style.HORIZONTAL_SMALL
    }

    override fun bindViewContent(data: DividerDynamicViewItemVO, viewHolder: LegoRdsDividerViewHolder) {
        viewHolder.view.apply {
            if (dependenciesProvider.protocol.isUnifiedProtocol()) {
                applyDivider(data.data)
                val style = data.style
                if (style != null) {
                    // A negative alpha such as -1 becomes 1.0, while 0 or 0.5 is kept.
                    alpha = style.alpha.takeIf { it >=0 } ?: 1.0f
                } else {
                    alpha = 1f
                }
            } else {
                // With no data or no style name nothing is applied, and the view keeps its current
                // style.
                data.data?.style?.let { style ->
                    applyStyle(parseStyle(style))
                }
            }
        }
    }

    override fun bindItem(data: DividerDynamicViewItemVO, viewHolder: LegoRdsDividerViewHolder) {
        super.bindItem(data, viewHolder)
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            // Runs after the base bindItem; innerParams must be a DividerInnerParamsVO or the cast
            // throws ClassCastException.
            data.applyDividerStyle(viewHolder.innerParams as DividerInnerParamsVO
            )
        }
    }
}
