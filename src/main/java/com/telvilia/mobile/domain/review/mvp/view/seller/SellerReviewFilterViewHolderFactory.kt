/*
 * Wraps one view, given at construction, in a list view holder. Every createViewHolder call
 * ignores parent and wraps that same view, so all the holders it creates share one view instance.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder

/**
 * 미리 만들어 둔 뷰를 그대로 감싸는 ViewHolder를 만드는 팩토리
 */
class SellerReviewFilterViewHolderFactory(private val view: View) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return DefaultCommonViewHolder.create<CommonListEntity>(view)
    }
}
