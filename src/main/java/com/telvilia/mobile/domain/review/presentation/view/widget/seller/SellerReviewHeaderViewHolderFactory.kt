/*
 * Supplies a common-list view holder around a header view the caller has already built; each
 * createViewHolder call ignores parent and wraps that same itemView instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder

class SellerReviewHeaderViewHolderFactory(private val itemView: View) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return DefaultCommonViewHolder.create(this.itemView)
    }
}
