/*
 * Shows a best-seller nudge as a wrapping row holding a category title and ranking text. The init
 * block configures the row once: padding, centred items and spacer dividers. Each setData call
 * then fills the texts, or hides the view when there is no item. For a shown item it also sends
 * exposure logs and attaches a click listener. A click hands the item's action to EventRouter and
 * logs an implicit click on the clicked view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bestseller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBestSellerNudgeBinding
import com.telvilia.mobile.domain.sdp.dto.BestSellerNudgeEntity
import com.telvilia.mobile.domain.sdp.dto.BestSellerNudgeItemDTO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

@CommonViewTypeInList(type = "PRODUCT_DETAIL_BEST_SELLER_NUDGE")
class BestSellerNudgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attributeSet, defStyleAttr), IViewHolder<BestSellerNudgeEntity> {

    /**
     * The two-argument inflate attaches the layout's views directly to this flexbox, so they
     * become the flex items governed by init's settings.
     */
    private val binding = ProductDetailViewBestSellerNudgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        val horizontalPadding = dpToPixels(16, context)
        // Padding is 16dp on the left and right, 8dp on top and 0dp on the bottom.
        setPadding(horizontalPadding, dpToPixels(8, context), horizontalPadding, 0)
        layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        // Wrapping moves items that don't fit onto a new line, and middle dividers put the spacer
        // drawable only between items.
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        showDivider = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableSafely(R.drawable.common_shape_spacer_2)
    }

    override fun setData(entity: BestSellerNudgeEntity?) {
        // The view is hidden when either the entity or its inner DTO is null.
        val bestSellerNudgeItemDTO = entity?.entity
        if (bestSellerNudgeItemDTO != null) {
            SdpTextUtil.setPlainText(binding.categoryTitle, bestSellerNudgeItemDTO.categoryTitle)
            SdpTextUtil.setPlainText(binding.rankingInfo, bestSellerNudgeItemDTO.rankInfo)

            visibility = View.VISIBLE

            // Exposure logs are sent on every non-null bind, so binding the same item again logs
            // again.
            ComponentLogFacade.sendExposureLogs(bestSellerNudgeItemDTO.logging)
            ComponentLogFacade.sendExposureLogs(bestSellerNudgeItemDTO.action?.logging)
            // The listener is replaced on each bind and captures the current DTO, so a click
            // routes the most recently bound item.
            ClickHookDispatcher.setOnClickListener(this) { view -> handleClick(this, bestSellerNudgeItemDTO, view) }
        } else {
            visibility = View.GONE
        }
    }

    override fun adjustStyle(entity: BestSellerNudgeEntity?) {
        // NoOp
    }

    /**
     * The view parameter only supplies the context for routing, while the action parameter is the
     * clicked view passed to click logging.
     */
    private fun handleClick(view: View, it: BestSellerNudgeItemDTO, action: View) {
        EventRouter.routeAction(view.context, it.action)
        ImplicitLoggingUtil.logImplicitClick(action)
    }
}
