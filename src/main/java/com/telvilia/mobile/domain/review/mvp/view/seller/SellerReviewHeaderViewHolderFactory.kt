/*
 * Builds a common-list view holder around one prebuilt view instead of inflating a new one from
 * the parent.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder

class SellerReviewHeaderViewHolderFactory(private val view: View) : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // Parent is unused, so every call wraps the same view instance.
        return DefaultCommonViewHolder.create<CommonListEntity>(view)
    }
}
