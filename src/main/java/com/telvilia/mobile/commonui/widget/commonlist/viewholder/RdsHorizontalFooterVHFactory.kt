/*
 * Builds a footer row for a list that shows a "more" label and an icon. The factory holds one
 * click listener and one header, and every view holder it creates reads them through the inner
 * class. Binding ignores the entity it is given and takes its text and icon from the header's
 * moreLink. Each bind sets the listener, text and image again, so a reused row never keeps another
 * row's content.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemRdsFooterViewMoreBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setImageResourceTinted

/**
 * 가로형태로 된 더보기 CommonListView ViewHolder
 */
class RdsHorizontalFooterVHFactory(private val clickListener: View.OnClickListener?, private val header: HeaderVO?) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * The layout params come from parent, and attachToRoot is false so that the list can attach
     * the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(
            ItemRdsFooterViewMoreBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The class is inner so that bindItem can read the factory's clickListener and header.
     */
    inner class VH(private val binding : ItemRdsFooterViewMoreBinding)
        : CommonViewHolder<CommonListEntity>(binding.root) {

        override fun bindItem(entity: CommonListEntity?) {
            ClickHookDispatcher.setOnClickListener(itemView, clickListener)
            val textAttribute: TextAttributeVO? = header?.moreLink?.styledTitle

            // A styled title from moreLink is used when present; otherwise the text falls back to
            // the localized string resource.
            binding.moreText.text = if (textAttribute != null)
                SpannedUtil.toSpannableFromAttribute(itemView.context, textAttribute)
            else
                itemView.resources.getString(R.string.str_more_keyword)

            val imageView = binding.moreImage
            val iconUrl = header?.moreLink?.iconUrl
            if (iconUrl != null) {
                ImageLoader.newRequester().load(iconUrl).into(imageView)
                // The background is cleared because a reused view may still have the fallback
                // branch's background drawable.
                imageView.background = null
            } else {
                // With no icon URL, the local arrow is tinted by a color state list and given a
                // background drawable.
                imageView.setImageResourceTinted(
                    R.drawable.rds_ic_arrow_right_outline,
                    imageView.context.resources.getColorStateList(R.color.rds_blue_600),
                )
                imageView.setBackgroundResource(R.drawable.common_shape_rds_footer_view_more)
            }
        }
    }
}
