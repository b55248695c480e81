/*
 * Builds the view holder for a carousel's "more" footer item: the factory inflates the footer
 * layout, and each bound holder draws text, image and background from the header's moreLink and
 * attaches the factory's click listener. Because VH is an inner class, every holder from one
 * factory shares that listener and header.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.databinding.CarouselCustomizeMoreBinding
import com.telvilia.mobile.domain.mlp.extension.bindImageWithSize
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.foundation.util.view.getItemContext

class CustomizeFooterVHFactory(private val moreClickListener: View.OnClickListener?, private val header: HeaderVO?) :
    CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // Inflated with attachToParent false, so the view is not added to parent here.
        return VH(CarouselCustomizeMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class VH(private val binding: CarouselCustomizeMoreBinding) : CommonViewHolder<CommonListEntity>(binding.root) {
        /**
         * The data argument is ignored; a null header or moreLink passes null text, a null image
         * and a null style on.
         */
        override fun bindItem(data: CommonListEntity?) {
            ClickHookDispatcher.setOnClickListener(itemView, moreClickListener)
            binding.moreText.setText(header?.moreLink?.styledTitle?.let { SpannedUtil.toSpannableFromAttribute(getItemContext(), it) })
            binding.moreImage.bindImageWithSize(header?.moreLink?.image)
            itemView.setStyledBackground(header?.moreLink?.style, 0)
        }
    }
}
