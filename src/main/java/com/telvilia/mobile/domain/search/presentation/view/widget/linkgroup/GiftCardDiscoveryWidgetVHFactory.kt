/*
 * Shows a link group as a header, a flexbox of content, padding around it and a top divider, all
 * inside one inflated layout binding. The factory inflates the binding and wraps it in VH, and
 * each bindItem call hands the entity's header, flexbox model, style and divider to one helper
 * apiece, in that order. The header and divider are hidden when their values are null. A null
 * style leaves whatever padding the flexbox already had.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO as HeaderUnitHeaderVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.databinding.SearchViewGiftCardDiscoveryWidgetBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindContent
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class GiftCardDiscoveryWidgetVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        // attachToRoot is false because the RecyclerView attaches the item view itself when it
        // lays out the holder.
        val binding = SearchViewGiftCardDiscoveryWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    class VH(private val binding: SearchViewGiftCardDiscoveryWidgetBinding) : CommonViewHolder<LinkGroupEntity>(binding.root) {

        /**
         * A null value hides the divider. Otherwise the divider is shown, and a top of SMALL picks
         * the small style while any other top value, null included, picks the medium one.
         */
        private fun bindDivider(vo: DividerVO?) {
            if (vo != null) {
                binding.dividerTop.isVisible = true
                binding.dividerTop.applyStyle(
                    if (vo.top == DividerType.SMALL) {
                        Divider.Style.HORIZONTAL_SMALL
                    } else {
                        Divider.Style.HORIZONTAL_MEDIUM
                    },
                )

                binding.dividerTop.setBackgroundColor(WidgetUtil.parseColor(vo.backgroundColor))
            } else {
                binding.dividerTop.isVisible = false
            }
        }

        /**
         * Only titleExpression is copied into the header unit's own HeaderVO, so no other HeaderVO
         * field reaches the screen.
         */
        private fun bindHeader(vo: HeaderVO?) {
            if (vo == null) {
                binding.giftCardHeader.setGone()
            } else {
                binding.giftCardHeader.setVisible()
                binding.giftCardHeader.bindContent(
                    HeaderUnitHeaderVO(
                        titleExpression = vo.titleExpression,
                    ),
                )
            }
        }

        /**
         * The four Dp values are turned into pixels with the root view's context. A null style
         * skips this, so padding from an earlier bind stays on a recycled holder.
         */
        private fun bindStyle(vo: StyleVO?) {
            if (vo != null) {
                binding.giftCardFlexBox.setPadding(
                    Dp.toPixels(vo.leftSpace, binding.root.context),
                    Dp.toPixels(vo.topSpace, binding.root.context),
                    Dp.toPixels(vo.rightSpace, binding.root.context),
                    Dp.toPixels(vo.bottomSpace, binding.root.context),
                )
            }
        }

        /**
         * Every part is re-bound on each call, so a recycled holder carries nothing from its last
         * entity except padding when the new style is null. A null entity passes null to every
         * helper.
         */
        override fun bindItem(entity: LinkGroupEntity?) {
            bindHeader(entity?.header)
            binding.giftCardFlexBox.applyDataModel(entity?.contentFlexbox)
            bindStyle(entity?.style)
            bindDivider(entity?.dividerVO)
        }
    }
}
