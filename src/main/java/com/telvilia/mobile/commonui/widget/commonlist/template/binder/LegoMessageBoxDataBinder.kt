/*
 * Binds a message box row. bindItem copies the item's style into the holder's inner params, and
 * bindViewContent applies alpha, logging and the message box content to the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.MessageBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyMessageBoxStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsMessageBoxViewHolder
import com.telvilia.mobile.rds.extension.bindMessageBox

class LegoMessageBoxDataBinder(override val dependenciesProvider: DependenciesProvider) : LegoDataBinder<MessageBoxDynamicViewItemVO, LegoRdsMessageBoxViewHolder>() {

    override fun bindViewContent(data: MessageBoxDynamicViewItemVO, viewHolder: LegoRdsMessageBoxViewHolder) {
        viewHolder.view.apply {
            if (isUnifiedProtocol(dependenciesProvider.protocol)) {
                // Alpha is set only under the unified protocol. A missing or negative style alpha
                // becomes fully opaque, so -1 gives 1F while 0.5 stays 0.5.
                alpha = data.style?.alpha?.takeIf { it >= 0 } ?: 1F
            }
            bindLog(this, data.data?.logging)
            bindMessageBox(this, data.data)
        }
    }

    override fun bindItem(data: MessageBoxDynamicViewItemVO, viewHolder: LegoRdsMessageBoxViewHolder) {
        // The holder's innerParams must be a MessageBoxInnerParamsVO; any other type throws
        // ClassCastException.
        data.applyMessageBoxStyle(viewHolder.innerParams as MessageBoxInnerParamsVO)
    }
}
