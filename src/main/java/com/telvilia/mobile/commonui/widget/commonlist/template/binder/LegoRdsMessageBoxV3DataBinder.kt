/*
 * Binds a message box item. Content binding converts the data into a MessageBoxState, applies any
 * non-negative style alpha to its styles, and sets it on the component. Event binding resolves the
 * click and end button events through the event map and copies their action and logging onto the
 * item's data. It then binds the message box with an end button callback that rebinds dirty views.
 * When no extension service provider is injected, both paths use the global
 * RdsExtensionServiceProvider instance.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.MessageBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyMessageBoxStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsMessageBoxV3ViewHolder
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.buildStylesFrom
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.bindMessageBox
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState

/**
 * RDS MessageBox V3 LEGO Data Binder.
 *
 * Converts the message box data into a component state, applies the item alpha,
 * and wires the click and end button events from the event map.
 */
class LegoRdsMessageBoxV3DataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<MessageBoxDynamicViewItemVO, RdsMessageBoxV3ViewHolder>() {

    override fun bindViewContent(data: MessageBoxDynamicViewItemVO, viewHolder: RdsMessageBoxV3ViewHolder) {
        val view = viewHolder.view
        // Logging is bound before the null check, so it runs even when data is null, with a null
        // logging value.
        bindLog(view, data.data?.logging)
        val viewData = data.data ?: return
        // The conversion can return null, and then the component's state is not updated.
        val state = viewData.toMessageBoxState(
            view.getContext(),
            dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        ) ?: return
        // For example, an alpha of 0.5 rebuilds the styles with alpha 0.5, while a null or -1
        // alpha sets the converted state unchanged.
        view.component.setState(applyAlpha(state, data.style?.alpha))
    }

    override fun bindEvents(data: LegoData, viewHolder: RdsMessageBoxV3ViewHolder) {
        val eventMap = data.eventMap ?: return
        val endButtonEvent = viewHolder.resolveEndButtonEvent(data)
        val clickEvent = getEventVO(data, viewHolder)
        // Binding goes ahead if either event resolves; it stops only when both are missing.
        if (endButtonEvent == null && clickEvent == null) return
        // The fields are written onto the data of the VO found here, which is then the data passed
        // to bindMessageBox.
        val selectedVO = findItemVO(data, viewHolder) ?: return
        val viewData = selectedVO.data ?: return
        // Copy the resolved events onto the message box data before binding it
        (endButtonEvent?.onClick?.let { eventMap[it] } as? USingleEventVO)?.let {
            // Only entries that are USingleEventVO are copied; a missing key or another event type
            // leaves these fields as they were.
            viewData.endButtonAction = it.action
            viewData.endButtonLogging = it.clickLogging
        }
        (clickEvent?.onClick?.let { eventMap[it] } as? USingleEventVO)?.let {
            viewData.action = it.action
            viewData.logging = it.clickLogging
        }
        val messageBoxView = viewHolder.view
        // This runs after the copy so that the bound view sees the updated actions and logging.
        messageBoxView.bindMessageBox(viewData,
            dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        ) {
            dispatchEndButtonEvent(data, viewHolder, this)
        }
    }

    override fun bindItem(data: MessageBoxDynamicViewItemVO, viewHolder: RdsMessageBoxV3ViewHolder) {
        // The cast throws if the holder's inner params are null or of another type.
        data.applyMessageBoxStyle(viewHolder.innerParams as MessageBoxInnerParamsVO)
    }

    // Applies the alpha to the state's styles only when it is not negative
    private fun applyAlpha(state: MessageBoxState, alpha: Float?): MessageBoxState {
        // An alpha of exactly 0f passes the check, giving fully transparent styles.
        return alpha
            ?.takeIf { it >= 0f }
            ?.let { validAlpha ->
                state.copyWithStyles(
                    buildStylesFrom(state.styles) {
                        setStyleAlpha(validAlpha, this)
                    }
                )
            }
            ?: state
    }

    /**
     * This forwards the value to the style builder inside the buildStylesFrom block.
     */
    private fun setStyleAlpha(alpha: Float, builder: MessageBoxStyleBuilder) {
        builder.setAlpha(alpha)
    }

    private fun dispatchEndButtonEvent(
        data: LegoData,
        holder: RdsMessageBoxV3ViewHolder,
        binder: LegoRdsMessageBoxV3DataBinder
    ) {
        // The end button callback rebinds dirty views using this binder's dependencies provider.
        data.bindDirtyViews(holder, binder.dependenciesProvider)
    }
}
