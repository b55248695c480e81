/*
 * Binds a GridCategory item into a grid cell: icon, card background color, icon size, styled name,
 * and a tap that passes the item to onCategoryClickAction. Each bind also registers a pre-draw
 * listener that sends the item's exposure log once the cell is actually on screen with a non-zero
 * area.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ItemCategorySubcategoryBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

internal class SubCategoryGridViewHolder(
    private val binding: ItemCategorySubcategoryBinding,
    private val onCategoryClickAction: (CategoryVO) -> Unit
) : SubCategoryViewHolder(binding.root) {

    override fun bind(item: SubCategoryItem) {
        val vo = (item as? SubCategoryItem.GridCategory)?.vo ?: return

        // 카테고리 대표 이미지를 업데이트한다.
        ImageLoader.requesterFromContext(itemView.context)
            .load(vo.resource?.iconUrl)
            .placeholder(R.drawable.category_icon_default)
            .into(binding.categorySubcategoryImage)

        // Falls back to transparent when the color is absent or unparseable, so a recycled card
        // never keeps the previous item's color.
        vo.resource?.backgroundColor?.parseColorOrNull()?.let {
            binding.subcategoryImageCard.setCardBackgroundColor(it)
        } ?: binding.subcategoryImageCard.setCardBackgroundColor(Color.TRANSPARENT)

        val iconWidth = vo.resource?.iconWidth ?: 0
        val iconHeight = vo.resource?.iconHeight ?: 0
        binding.categorySubcategoryImage.apply {
            layoutParams?.run {
                // Both sizes must be positive to be used as dp. For example, width 40 with height
                // 0 falls back to MATCH_PARENT for both, and a null styledName below clears the
                // text.
                if (iconWidth > 0 && iconHeight > 0) {
                    width = Dp.convertToPixels(itemContext, iconWidth)
                    height = Dp.convertToPixels(itemContext, iconHeight)
                } else {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                layoutParams = this
            }
        }

        // 카테고리명을 업데이트한다.
        binding.subcategoryName.text = vo.styledName?.let {
            SpannedUtil.toSpannableFromAttribute(
                itemContext, it
            )
        }

        ClickHookDispatcher.setOnClickListener(binding.root) { onCategoryClickAction.invoke(vo) }

        /**
         * @description: 노출 로그 전송
         */
        binding.root.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val rect = Rect()
                // getGlobalVisibleRect returns false when no part of the root is on screen. An
                // area of 0, as for a 100 x 0 rect, also blocks the log.
                val isVisibleRect = binding.root.getGlobalVisibleRect(rect)
                val visibleArea = rect.width() * rect.height()
                if (binding.root.isShown && binding.root.visibility == View.VISIBLE && isVisibleRect && visibleArea > 0) {
                    // Sends only when loggingVO exists and is marked unsent, and only then removes
                    // the listener. Otherwise the check repeats before every draw.
                    if (vo.loggingVO?.isLogSent == false) {
                        ComponentLogFacade.sendExposureLogs(vo.loggingVO)
                        binding.root.viewTreeObserver?.removeOnPreDrawListener(this)
                    }
                }
                // Returning true lets the pending draw go ahead in every case.
                return true
            }
        })
    }
}
