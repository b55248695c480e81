/*
 * Supplies the header row for a common list: the factory inflates a CommonViewRdsHeaderBinding
 * without attaching it to the parent, and the inner VH draws a header only for
 * MixedProductGroupEntity items whose header resolves to the RDS carousel type.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.databinding.CommonViewRdsHeaderBinding
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType

class RdsHeaderVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(
            CommonViewRdsHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class VH(private val binding: CommonViewRdsHeaderBinding) : CommonViewHolder<CommonListEntity>(binding.root) {

        override fun bindItem(entity: CommonListEntity?) {
            // Any other entity, including null, returns at once and leaves the views as they were,
            // so a recycled holder keeps its earlier content.
            if (entity !is MixedProductGroupEntity) {
                return
            }
            entity.header?.let {
                // A null header or any other header type is also skipped without clearing the
                // view.
                if (HorizontalItemType.HeaderType.RDS_CAROUSEL == HorizontalItemType.resolveHeaderType(it)) {
                    // The third parameter keeps its default value
                    HeaderUnitUtil.bindHeader(binding.root, it, showDivider = false)
                }
            }
        }
    }
}
