/*
 * Builds list rows showing one header title for product entries. The factory inflates
 * item_header_single_text into VH. On bind, VH wraps a ProductVitaminEntity's display item in
 * DisplayItemData, sets the title to a spannable that SpannedUtil builds from its icon list, and
 * copies any margin onto the title's layout params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.HeaderUnit

class HeaderSingleTextVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_header_single_text, parent, false)
        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<ProductBaseEntity>(view) {

        private val titleView: HeaderUnit = view.findViewById(R.id.title)

        override fun bind(entity: ProductBaseEntity) {
            // Any entity other than ProductVitaminEntity returns here, so the title and margins
            // keep whatever an earlier bind set.
            val vitamineEntity = entity as? ProductVitaminEntity ?: return
            val displayItemData = DisplayItemData(vitamineEntity.displayItem)
            titleView.setTitle(displayItemData.let {
                SpannedUtil.buildSpannableList(titleView.context, it.iconList)
            })

            // Margins change only when the data has a margin and the title's params carry margins;
            // otherwise both are left as they were.
            displayItemData.margin?.takeIf { titleView.layoutParams is ViewGroup.MarginLayoutParams }?.let { margin ->
                val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.run {
                    topMargin = itemView.context.dpToPxRounded(margin.top.toInt())
                    marginStart = itemView.context.dpToPxRounded(margin.left.toInt())
                    marginEnd = itemView.context.dpToPxRounded(margin.right.toInt())
                    bottomMargin = itemView.context.dpToPxRounded(margin.bottom.toInt())
                }
                // Assigning the params back makes the view request a new layout with the changed
                // margins.
                titleView.layoutParams = layoutParams
            }
        }
    }
}
