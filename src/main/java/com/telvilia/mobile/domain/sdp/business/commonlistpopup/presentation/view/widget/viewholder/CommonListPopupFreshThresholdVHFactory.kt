/*
 * Shows a fresh-threshold progress view inside the list. The factory wraps a new
 * CommonListFreshThresholdProgress in a VH, and binding either shows the view and passes it the
 * entity's progressDTO or hides it.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListFreshThresholdProgress
import com.telvilia.mobile.domain.sdp.dto.FreshThresholdProgressEntity
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CommonListPopupFreshThresholdVHFactory : CommonViewHolderFactory<FreshThresholdProgressEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FreshThresholdProgressEntity> {
        val progress = CommonListFreshThresholdProgress(parent.context)
        return VH(progress)
    }

    inner class VH(product: CommonListFreshThresholdProgress) : CommonViewHolder<FreshThresholdProgressEntity>(product) {
        private val progressView: CommonListFreshThresholdProgress = product

        override fun bindItem(entity: FreshThresholdProgressEntity?) {
            // A null entity hides the root view. Because a recycled holder may have been hidden
            // that way, a non-null bind makes the root visible again before binding the progress
            // data.
            if (entity != null) {
                progressView.rootView.setVisible()
                progressView.bindData(entity.progressDTO)
            } else {
                progressView.rootView.setGone()
            }
        }
    }
}
