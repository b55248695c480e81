/*
 * Binds a button dynamic-view item onto its holder's view. Content binding attaches logging only
 * when a feature flag is on. It hides the view when the button data is missing or empty, and
 * otherwise shows the view and applies the button config. In both cases it then applies the
 * component style. Item binding runs the base step first, then applies the button style from the
 * holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyButtonStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.isEmptyButton
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsButtonViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class LegoRdsButtonDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<ButtonDynamicViewItemVO, LegoRdsButtonViewHolder>() {

    override fun bindViewContent(data: ButtonDynamicViewItemVO, viewHolder: LegoRdsButtonViewHolder) {
        val view = viewHolder.view

        // A null legoFeatures compares as not true, so logging is skipped.
        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(view, data.data?.logging)
        }

        // The != false check sends null data to the hidden branch, the same as an empty button.
        if (data.data?.isEmptyButton != false) {
            view.setGone()
        } else {
            view.setVisible()
            // Falls back to the shared RdsExtensionServiceProvider instance when none is injected,
            // and uses the item id as the log tag.
            view.applyButtonConfig(
                vo = data.data,
                extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
                logTag = data.id
            )
        }

        view.applyButtonComponentStyle(
            buttonRdsStyle = data.style
        )
    }

    override fun bindItem(data: ButtonDynamicViewItemVO, viewHolder: LegoRdsButtonViewHolder) {
        super.bindItem(data, viewHolder)
        // The safe cast passes null when the holder's inner params are not ButtonInnerParamsVO.
        data.applyButtonStyle(viewHolder.innerParams as? ButtonInnerParamsVO)
    }

    companion object
}
