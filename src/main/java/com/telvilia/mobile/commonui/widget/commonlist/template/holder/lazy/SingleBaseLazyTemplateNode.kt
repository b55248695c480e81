/*
 * Template node for a single lego piece. It builds its view holder by creating the DOM for the
 * bound piece through LegoTemplateDOM.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy

import android.content.Context
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LazyTemplateNode
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.LegoTemplateDOM
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType

class SingleBaseLazyTemplateNode : BaseLazyTemplateNode() {

    /**
     * The type is read from the bound piece, not from the delegate. An unbound node passes an
     * empty string, and an unmatched type gives EMPTY.
     */
    override fun getViewType(): ViewType {
        val type = getLegoPiece()?.type ?: ""
        return ViewType.fromViewTypeString(type) ?: ViewType.EMPTY
    }

    override fun createViewHolder(
        context: Context,
        data: LegoData?,
        legoDOMConfig: LegoDOMConfig,
        info: LazyTemplateNode.ExtraLayoutInfo?
    ): ViewHolder<*>? {
        // Without a bound piece, no holder is created.
        val legoPiece = getLegoPiece() ?: return null
        // A createDom result that is not a ViewHolder yields null. Otherwise the new holder
        // receives this node's parent, which the delegate stores.
        return (LegoTemplateDOM.createDom(context, legoPiece, legoDOMConfig) as? ViewHolder<*>)?.apply {
            assignParent(this@SingleBaseLazyTemplateNode.getParent())
        }
    }
}
