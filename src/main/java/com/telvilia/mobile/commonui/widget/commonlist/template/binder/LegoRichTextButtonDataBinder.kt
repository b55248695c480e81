/*
 * Binds a text button item. bindViewContent logs, sets alpha under the unified protocol, then
 * hands the drawing to TextButtonUtil. bindItem applies the text button style to the holder's
 * inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.TextButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyTextButtonStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsRichTextButtonHolder
import com.telvilia.mobile.rds.extension.TextButtonUtil

class LegoRichTextButtonDataBinder(
        override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<TextButtonDynamicViewItemVO, LegoRdsRichTextButtonHolder>() {

    override fun bindViewContent(data: TextButtonDynamicViewItemVO, viewHolder: LegoRdsRichTextButtonHolder) {
        val view = viewHolder.view
        // Logging still runs when data.data is null and receives null.
        bindLog(view, data.data?.logging)

        if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            // A missing or negative alpha falls back to fully opaque: -1 becomes 1f, while 0.5
            // stays 0.5. Under other protocols alpha is not set here.
            view.alpha = data.style?.alpha?.takeIf { it >= 0 } ?: 1f
        }

        TextButtonUtil.bindTextButtonWithOptions(view, data.data, false, null)
    }

    override fun bindItem(data: TextButtonDynamicViewItemVO, viewHolder: LegoRdsRichTextButtonHolder) {
        // The cast requires innerParams to be a TextButtonInnerParamsVO.
        data.applyTextButtonStyle(viewHolder.innerParams as TextButtonInnerParamsVO)
    }

}
