/*
 * Binds a container button item onto its holder's view with a click handler. Two optional
 * listeners are built once per binder instance: one from the injected action handler service and
 * one from the extension provider's action-handle service. Binding prefers the first and falls
 * back to the second. Content binding stops early when the item has no data. Otherwise it attaches
 * logging, binds the container button and, under the unified protocol, sets alpha.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ContainerButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyContainerButtonDynamicStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsContainerButtonHolder
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

class LegoRdsContainerButtonDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<ContainerButtonDynamicViewItemVO, LegoRdsContainerButtonHolder>() {

    /**
     * Each listener returns true after handing a non-null action to its service, and false when
     * the action is null.
     */
    private val defaultClickListener: OnClickListener? = dependenciesProvider.actionHandlerService
        ?.let { actionHandlerService ->
            OnClickListener { v, action ->
                action?.let { actionHandlerService.handleAction(v.context, it); true } ?: false
            }
        }
    /**
     * This is null when no provider is injected or the provider has nothing under
     * RDS_SERVICE_ACTION_HANDLE; unlike the other binders, there is no fallback to the shared
     * instance.
     */
    private val serviceClickListener: OnClickListener? = dependenciesProvider.rdsExtensionServiceProvider
        ?.get(RDS_SERVICE_ACTION_HANDLE)
        ?.let { rdsServiceActionHandle ->
            OnClickListener { v, action ->
                action?.let { rdsServiceActionHandle.handleAction(v.context, it); true } ?: false
            }
        }

    override fun bindViewContent(data: ContainerButtonDynamicViewItemVO, viewHolder: LegoRdsContainerButtonHolder) {
        val containerButtonView = viewHolder.view
        val containerButtonData = data.data
        // Returning here leaves whatever the view showed before, including its alpha, unchanged.
        if (containerButtonData == null) return

        bindLog(containerButtonView, containerButtonData.logging)


        bindContainerButton(
            containerButtonView,
            vo = containerButtonData,
            onClickListener = defaultClickListener ?: serviceClickListener
        )

        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            containerButtonView.setAlpha(
                data.style?.alpha?.takeIf { it >= 0 } ?: 1.0f
            )
        }
    }

    override fun bindItem(data: ContainerButtonDynamicViewItemVO, viewHolder: LegoRdsContainerButtonHolder) {
        super.bindItem(data, viewHolder)
        data.applyContainerButtonDynamicStyle(viewHolder.innerParams as? ContainerButtonInnerParamsVO)
    }
}
