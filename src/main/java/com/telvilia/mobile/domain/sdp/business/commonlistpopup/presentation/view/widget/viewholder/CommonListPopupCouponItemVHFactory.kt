/*
 * Builds the list row for a single coupon. The factory wraps a new CommonListPopupCouponItem,
 * created from the parent's context, in a VH, and binding fills that view and sends an exposure
 * log for the coupon.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CouponInfoEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopupCouponItem

class CommonListPopupCouponItemVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val item = CommonListPopupCouponItem(parent.context)
        return VH(item)
    }

    inner class VH(product: CommonListPopupCouponItem) : CommonViewHolder<CommonListEntity>(product) {
        private val item: CommonListPopupCouponItem = product

        override fun bindItem(entity: CommonListEntity?) {
            // Null and every entity type other than CouponInfoEntity skip both bindData and the
            // exposure log, so the view keeps whatever content it showed before.
            if (entity is CouponInfoEntity) {
                item.bindData(entity)
                ComponentLogFacade.sendExposureLogs(entity.loggingVO)
            }
        }
    }
}
