/*
 * Builds the template node for a list item. Lazy view types are resolved through the factory that
 * the config's view holder type manager returns for the type and context, and fall back to an
 * UnknownViewHolder carrying the piece's type when no factory is found. Every non-lazy type gets a
 * fresh SingleBaseLazyTemplateNode.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.UnknownViewHolder
import com.telvilia.mobile.commonui.template.ViewType

class LazyViewHolderGeneratorImpl : LazyViewHolderGenerator {

    override fun generateLazyViewHolder(
        context: Context,
        itemViewType: ViewType,
        legoPiece: LegoPieceVO<*>,
        legoDOMConfig: LegoDOMConfig
    ): TemplateNode {
        return if (itemViewType.isLazyType) {
            // getFactory may return null for a lazy type; the safe call below sends that case to
            // the UnknownViewHolder fallback instead of failing.
            val factory = legoDOMConfig.viewHolderTypeManager.getFactory(itemViewType, context)
            factory?.onCreateTemplateNode(
                context = context,
                viewType = itemViewType,
                legoPiece = legoPiece,
                legoDOMConfig = legoDOMConfig
            ) ?: UnknownViewHolder(legoPiece.type ?: "")
        } else {
            // No factory lookup happens on this branch, so the piece and config are not used for
            // non-lazy types.
            SingleBaseLazyTemplateNode()
        }
    }
}
