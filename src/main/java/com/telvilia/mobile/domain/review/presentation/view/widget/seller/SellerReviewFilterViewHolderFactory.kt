/*
 * Every call hands the same pre-built rootView to DefaultCommonViewHolder.create and ignores the
 * parent argument, so each holder it creates is built around that one view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder

class SellerReviewFilterViewHolderFactory(private val rootView: View) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        return DefaultCommonViewHolder.create(rootView)
    }
}
