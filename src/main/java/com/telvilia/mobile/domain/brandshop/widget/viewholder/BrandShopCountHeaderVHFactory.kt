/*
 * Creates a static header view holder that shows a total result count fixed when the factory is
 * built. The layout is inflated without a parent, its count TextView is filled once with a styled
 * message from BrandShopSpannedUtil, and the view is wrapped in a DefaultCommonViewHolder, so
 * later binds never change the text.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.util.BrandShopSpannedUtil

class BrandShopCountHeaderVHFactory(
    private val totalCount: Int
) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        // With a null root, the layout's top-level layout_ attributes are not applied at
        // inflation.
        val containerView = View.inflate(context, R.layout.brandshop_view_item_search_result_total_count_header, null)
        containerView.findViewById<TextView>(R.id.count_text_view).apply {
            text = BrandShopSpannedUtil.buildCountMessage(
                context = context,
                totalCount = totalCount,
                totalText = context.getString(com.telvilia.mobile.commonui.R.string.total_text),
                resultCountOf = context.getString(com.telvilia.mobile.commonui.R.string.result_count_of)
            )
        }

        return DefaultCommonViewHolder.create<CommonListEntity?>(containerView)
    }
}
