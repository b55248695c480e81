/*
 * Forwards each IncentivizeBottomSheetInfo straight to the header view's own bindData. The holder
 * keeps no state and supplies no view controller.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBottomSheetInfo
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBottomSheetHeaderView

internal class ReviewIncentivizeBottomSheetHeaderViewHolder(view: IncentivizeBottomSheetHeaderView)
    : ReviewHeaderViewHolder<IncentivizeBottomSheetHeaderView, IncentivizeBottomSheetInfo>(view) {

    private val headerView = view

    override fun getViewController(): Nothing? = null

    override fun bindData(data: IncentivizeBottomSheetInfo) {
            headerView.bindData(data)
    }

}
