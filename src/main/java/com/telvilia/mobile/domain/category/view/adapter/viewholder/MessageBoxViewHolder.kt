/*
 * Renders a category's message box model and sets the spacing around it, with one set of values
 * for MARKET_PLACE_BANNER_TYPE and another for every other type. A null model hides the root.
 * Otherwise the message box is bound, a layout is scheduled and the margins are applied before the
 * root is shown again. Outer values become the root's margins and inner values become the message
 * box's padding, all passed through viewToPixels.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryMessageboxBinding
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.rds.extension.MessageBoxUtil

/**
 * Message Box 를 표시하는 ViewHolder.
 */
class MessageBoxViewHolder(private val binding: ItemCategoryMessageboxBinding,
                           iconManager: CategoryIconManager,
                           listener: OnCategoryGridItemClickListener): CategoryViewHolder(binding.root, iconManager, listener) {
    /**
     * Spacing values before conversion. Default: outer 10 on the sides, 8 on top and 0 at the
     * bottom, with inner padding 14 on the sides and 0 top and bottom. Market banners: outer 10,
     * 16 and 0, with inner 16 and 0.
     */
    private val defaultOuterHorizontalMargin = 10
    private val defaultOuterTopMargin = 8
    private var defaultOuterBottomMargin = 0
    private val defaultInnerHorizontalPadding = 14
    private var defaultInnerVerticalPadding = 0
    private val marketOuterHorizontalMargin = 10
    private val marketOuterTopMargin = 16
    private var marketOuterBottomMargin = 0
    private val marketInnerHorizontalPadding = 16
    private var marketInnerVerticalPadding = 0


    override fun bind(vo: CategoryVO?) {
        val viewModel = vo?.getMessageBoxVO()
        if (viewModel == null) {
            binding.root.isVisible = false
        } else {
            MessageBoxUtil.bindMessageBoxWithDefaults(binding.messageBox, viewModel)
            binding.messageBox.scheduleLayout()
            applyMargins(vo)
            binding.root.isVisible = true
        }
    }

    /**
     * 마켓 배너의 경우 별도 여백을 적용한다.
     * Margin은 외곽, 내곽 구분하여 적용한다.
     */
    private fun applyMargins(vo: CategoryVO?) {
        // The horizontal value fills both left and right. All four sides are always written, so a
        // recycled holder never keeps the other type's spacing.
        var outerMargin = MarginVO(defaultOuterHorizontalMargin, defaultOuterTopMargin, defaultOuterHorizontalMargin, defaultOuterBottomMargin)
        var innerMargin = MarginVO(defaultInnerHorizontalPadding, defaultInnerVerticalPadding, defaultInnerHorizontalPadding, defaultInnerVerticalPadding)

        if (vo?.getType() == "MARKET_PLACE_BANNER_TYPE") {
            outerMargin = MarginVO(marketOuterHorizontalMargin, marketOuterTopMargin, marketOuterHorizontalMargin, marketOuterBottomMargin)
            innerMargin = MarginVO(marketInnerHorizontalPadding, marketInnerVerticalPadding, marketInnerHorizontalPadding, marketInnerVerticalPadding)
        }
        // If the root's params are not margin params, the outer margin is skipped, but the padding
        // below is still applied.
        val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.leftMargin = binding.root.viewToPixels(outerMargin.left)
            params.topMargin = binding.root.viewToPixels(outerMargin.top)
            params.rightMargin = binding.root.viewToPixels(outerMargin.right)
            params.bottomMargin = binding.root.viewToPixels(outerMargin.bottom)
            binding.root.layoutParams = params
        }

        binding.messageBox.setPadding(
            binding.messageBox.viewToPixels(innerMargin.left),
            binding.messageBox.viewToPixels(innerMargin.top),
            binding.messageBox.viewToPixels(innerMargin.right),
            binding.messageBox.viewToPixels(innerMargin.bottom)
        )
    }
}
