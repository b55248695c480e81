/*
 * Supplies the list view holder for a coupon group widget. The factory inflates the layout without
 * attaching it to the parent. The holder binds the optional header and passes the whole entity to
 * the item view, which renders the coupons themselves.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.databinding.ViewCouponWidgetBinding
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CouponWidgetVHFactory : CommonViewHolderFactory<CouponGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CouponGroupEntity> {
        val binding = ViewCouponWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    class VH(private val binding: ViewCouponWidgetBinding) : CommonViewHolder<CouponGroupEntity>(binding.root) {

        /**
         * A null entity hides the header and still hands null to the item view's bind.
         */
        override fun bindItem(entity: CouponGroupEntity?) {
            bindHeader(entity?.header)
            binding.itemView.bind(entity)
        }

        /**
         * A non-null header is made visible before binding, so a holder reused after a null header
         * shows it again.
         */
        private fun bindHeader(item: HeaderVO?) {
            if (item == null) {
                binding.header.setGone()
            } else {
                binding.header.setVisible()
                binding.header.bindHeader(item)
            }
        }
    }
}
