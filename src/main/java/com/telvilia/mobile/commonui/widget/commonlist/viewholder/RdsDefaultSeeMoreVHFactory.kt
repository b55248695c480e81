/*
 * Builds the footer "see more" list item from one optional SeeMoreItemVO held by the factory.
 * Every holder from createViewHolder reads the factory's seeMoreItem, clickListener and
 * serviceProvider when it binds, not when it is created. Binding resizes and re-margins the
 * container, wires the click action, picks the label text and tints the icon.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.carousel.SeeMoreItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemRdsFooterViewMoreOutlineBinding
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.heightToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.template.widthToPx
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.openplatform.component.image.setStyles
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.openplatform.adapter.setLabelText
import com.telvilia.mobile.rds.extension.richtext.buildRichText
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 전체보기 전용 viewholder 입니다.
 */
class RdsDefaultSeeMoreVHFactory(private val seeMoreItem: SeeMoreItemVO?) :
    CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // Passing false for attachToParent leaves attaching the root to the list that owns the
        // holder.
        val binding = ItemRdsFooterViewMoreOutlineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return VH(binding)
    }

    /**
     * Declared inner so bindItem can read the factory's fields, so all holders share one
     * seeMoreItem and see listener or provider changes on their next bind.
     */
    inner class VH(private val binding: ItemRdsFooterViewMoreOutlineBinding) :
        CommonViewHolder<CommonListEntity>(binding.root) {

        /**
         * The entity argument is ignored; all content comes from seeMoreItem.
         */
        override fun bindItem(entity: CommonListEntity?) {
            // Layout Start -----------------------------------------------
            (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                seeMoreItem?.size?.let {
                    // A null conversion keeps the current value, so a size with only a height
                    // changes only the height.
                    width = it.widthToPx(itemContext) ?: width
                    height = it.heightToPx(itemContext) ?: height
                }
                seeMoreItem?.margin?.let {
                    setMargins(
                        it.startToPx(itemContext),
                        it.topToPx(itemContext),
                        it.endToPx(itemContext),
                        it.bottomToPx(itemContext)
                    )
                }
            }
            // Layout End -----------------------------------------------

            // Binding Data Start -----------------------------------------------
            itemView.apply {
                // When no serviceProvider was set, the shared RdsExtensionServiceProvider instance
                // is used.
                bindClickAction(
                    vo = seeMoreItem?.action,
                    trackingData = seeMoreItem?.logging,
                    listener = clickListener,
                    extensionServiceProvider = serviceProvider ?: RdsExtensionServiceProvider.getInstance()
                )

                // Text priority is rich text from textExpression, then plain text, then the
                // str_more_keyword resource; with textExpression null and text "X", the label
                // shows "X".
                binding.moreText.setLabelText(
                    seeMoreItem?.run { textExpression?.buildRichText(itemContext) } ?: (seeMoreItem?.text)
                    ?: resources.getString(R.string.str_more_keyword)
                )

                // Tinting runs only for a non-blank color, and rds_blue_600 is passed as the
                // default; the one resulting color is used for both the tint and the border.
                seeMoreItem?.iconTintColor.takeIf { it.isNullOrBlank().not() }?.let { tintColor ->
                    WidgetUtil.parseColorOrDefault(tintColor, itemContext.getColorSafely(R.color.rds_blue_600)).apply {
                        binding.moreImage.component.setStyles {
                            addTintColorValue(this@apply)
                            setBorderColor(this@apply)
                        }
                    }
                }
            }
            // Binding Data End -----------------------------------------------
        }
    }

    /**
     * Read on every bind, so it should be set before the list binds this item.
     */
    var clickListener: OnClickListener? = null

    var serviceProvider: RdsExtensionServiceProvider? = null
}
