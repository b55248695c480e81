/*
 * Renders the product detail header's badge area: the brand shop button, the fashion brand shop
 * view, the review rating and three badge rows (top badges, carrier badges, wholesale badge). bind
 * passes each section of the entity to its own binder, and each binder shows, hides or rebuilds
 * its own part of the inflated binding. Top badges that carry a tooltip open it on tap and may
 * also open it once during binding, limited by counters kept in ProductDetailSharedPref. Only one
 * tooltip handle is held in tooltipWrapper, and it is shared by tapping, auto-showing, tapping the
 * tooltip itself and detaching from the window.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.topbadges

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.common.util.ViewUtils
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTopBadgeBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.FashionBrandShopInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductBadgesEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.TextButtonInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.TopBadge
import com.telvilia.mobile.domain.sdp.redesign.dto.WholeSaleBadge
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.utility.RdsComponentTransformer
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.ToolTipManager
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.contextDrawable
import com.google.android.flexbox.FlexboxLayout

class BadgesView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), IViewHolder<ProductBadgesEntity> {

    companion object {
        /**
         * The largest stored TOP_BRAND show count that still lets showTopBrandTooltip open its
         * tooltip automatically.
         */
        const val LIMIT_TOP_BRAND_TOOLTIP_VISIBLE_COUNT = 5
    }

    /**
     * Passing this as the parent attaches the inflated layout directly under this LinearLayout.
     */
    private val binding = ProductDetailViewTopBadgeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the open tooltip, if any. A non-null value makes the next badge tap close it instead
     * of opening another.
     */
    private var tooltipWrapper: TooltipWrapper? = null

    init {
        // The row spans the full width and is as tall as its content. The padding is 16dp on the
        // left, top and right and none at the bottom, and the divider drawable is drawn only
        // between child sections.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dpToPx(16, context).run {
            setPadding(this, this, this, 0)
        }
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        orientation = VERTICAL
        dividerDrawable = contextDrawable(context, com.telvilia.mobile.domain.sdp.R.drawable.product_detail_divider_10dp)
    }

    override fun bind(item: ProductBadgesEntity?, viewEventSender: ViewEventSender?) {
        // When the item or its entity is null, nothing is rebound and the views keep whatever they
        // showed before.
        val entity = item?.entity ?: return

        // 2. 타이틀 영역
        bindBrandShop(entity.brandShopInfo)
        bindFashionBrandShop(entity.fashionBrandShopInfo)
        bindReview(entity.review)

        // 3. 뱃지 (프로모션 뱃지, 통신사 뱃지)
        bindTopBadges(entity.topBadges)
        bindCarrierBadges(entity.carrierBadges)
        bindWholeSaleBadge(entity.wholeSaleBadge)
    }

    override fun unbind(item: ProductBadgesEntity?) {

    }

    private fun bindBrandShop(brandShopInfo: TextButtonInfo?) {
        brandShopInfo.run {
            // Both calls get brandShopInfo even when it is null, so they must handle a null
            // argument themselves.
            ProductDetailUtil.bindTextButton(binding.brandShopWithText, brandShopInfo)
            ComponentLogFacade.logImpression(brandShopInfo?.action?.logging)
        }
    }

    private fun bindFashionBrandShop(fashionBrandShopInfo: FashionBrandShopInfo?) {
        binding.fashionBrandShopView.setData(fashionBrandShopInfo)
    }

    private fun bindReview(reviewInfo: ReviewInfo?) {
        if (reviewInfo == null) {
            binding.reviewRating.visibility = View.GONE
            return
        }

        // The rating is set only when ratingAverage is present. endText is set only for a positive
        // count: with 1234 reviews the count is formatted by NumberUtil and put into the short
        // review string, while with 0 reviews endText is left as it was.
        binding.reviewRating.visibility = View.VISIBLE
        reviewInfo.ratingAverage?.let {
            binding.reviewRating.rating = it.toDouble()
        }
        reviewInfo.ratingCount?.toInt()?.let { count ->
            if (count > 0) {
                val str = context.getString(com.telvilia.mobile.domain.sdp.R.string.medusa_review_there_exist_nth_reviews_short)
                binding.reviewRating.endText = String.format(str, NumberUtil.formatNumber(count))
            }
        }
        // The click routes reviewInfo.action, even when it is null. The impression is logged only
        // when an action exists.
        binding.reviewRating.setOnClickListener { EventRouter.route(context, reviewInfo.action) }
        reviewInfo.action?.let {
            ComponentLogFacade.logImpression(it.logging)
        }
    }

    @SuppressLint("Range")
    private fun bindTopBadges(badges: List<TopBadge?>?) {
        // A null list hides the row without removing old views. An empty list removes the views
        // first and then hides the row.
        if (badges == null) {
            binding.topBadgeLayout.visibility = View.GONE
            return
        }
        binding.topBadgeLayout.removeAllViews()
        if (badges.isNullOrEmpty()) {
            binding.topBadgeLayout.visibility = View.GONE
            return
        }
        binding.topBadgeLayout.visibility = View.VISIBLE

        badges.forEach { topBadge ->
            topBadge ?: return@forEach

            val badgeView = TextView(context)
            badgeView.gravity = 20
            // Text attributes are applied only to non-empty badge text. When there is no text, the
            // badge shows only its image background.
            if(!VOUtil.isEmpty(topBadge.badgeText)) {
                SdpTextUtil.setTextAttributes(badgeView,topBadge.badgeText)
            }
            topBadge.badge?.let { badge ->
                badgeView.setPadding(dpToPx(6, badgeView.context), 0, dpToPx(14, badgeView.context), 0)
                if(topBadge.badgeText == null) {
                    badgeView.layoutParams = FlexboxLayout.LayoutParams(dpToPx(badge.width, badgeView.context), dpToPx(badge.height, badgeView.context))
                }
                else {
                    badgeView.layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, dpToPx(badge.height, badgeView.context))
                }
                ImageLoader.with(badgeView.context)
                        .load(badge.url)
                        .intoBitmap(object : ImageDownLoadBitmapListener {
                            // The bitmap arrives asynchronously and becomes the TextView
                            // background. A null bitmap clears the background.
                            override fun onBitmapLoaded(bitmap: Bitmap?) {
                                val bitmapDrawable = bitmap?.let { BitmapDrawable(badgeView.context.resources, it) }
                                badgeView.background = bitmapDrawable
                            }
                        })
            }
            ComponentLogFacade.logImpression(topBadge.logging)
            topBadge.tooltip?.let { tooltipVO ->
                badgeView.setOnClickListener {
                    tooltipWrapper?.let {
                        ToolTipManager.removeTooltip(context, it)
                        tooltipWrapper = null
                    } ?: run {
                        tooltipWrapper = createTooltipAndShow(tooltipVO, badgeView)
                    }
                    ComponentLogFacade.logClick(topBadge.logging)
                }

                // Auto-show depends on the type. COU_PICK shows once for good, and TOP_BRAND shows
                // up to the limit. A null type becomes the empty string, and any other type does
                // not auto-show.
                when (tooltipVO.type ?: "") {
                    "COU_PICK" -> showCoupickTooltip(tooltipVO, badgeView)
                    "TOP_BRAND" -> showTopBrandTooltip(tooltipVO, badgeView)
                }
            }

            binding.topBadgeLayout.addView(badgeView)
        }
    }

    private fun bindCarrierBadges(badges: List<ImageVO?>?) {
        if(badges == null) {
            binding.carrierBadgeLayout.visibility = View.GONE
            return
        }
        // Follows the same rules as the top badges. Each non-null entry becomes an ImageView sized
        // from its width and height in dp and loaded from its URL.
        binding.carrierBadgeLayout.removeAllViews()
        if (badges.isNullOrEmpty()) {
            binding.carrierBadgeLayout.visibility = View.GONE
            return
        }
        binding.carrierBadgeLayout.visibility = View.VISIBLE
        badges.forEach { carrier ->
            carrier ?: return@forEach

            val carrierView = ImageView(context)
            carrierView.layoutParams = FlexboxLayout.LayoutParams(dpToPx(carrier.width, carrierView.context), dpToPx(carrier.height, carrierView.context))
            ImageLoader.with(carrierView.context)
                    .load(carrier.url)
                    .into(carrierView)
            binding.carrierBadgeLayout.addView(carrierView)
        }
    }

    private fun bindWholeSaleBadge(badges : WholeSaleBadge?) {
        // The row is always cleared and hidden first, so a null badge leaves it empty and gone.
        binding.wholeSaleBadgeLayout.removeAllViews()
        binding.wholeSaleBadgeLayout.visibility = View.GONE
        if(badges == null) {
            return
        }
        binding.wholeSaleBadgeLayout.visibility = View.VISIBLE
        addWholeSaleBadge(badges)
    }

    private fun addWholeSaleBadge(topBadge : WholeSaleBadge) {
       // A tag is built only from a present rdsComponent. Without one, the row is visible but has
       // no children.
       val tag = topBadge.rdsComponent?.let {
                RdsComponentTransformer.createTag(context, it)
            }
        tag?.let {
            SdpTextUtil.setTextAttributes(it, topBadge.badgeText)
            binding.wholeSaleBadgeLayout.addView(it)
        }
    }

    private fun showCoupickTooltip(tooltipVO: ToolTip?, target: View?) {
        if (tooltipVO == null || target == null) {
            return
        }
        // The stored flag is set right after the first show, so this tooltip appears automatically
        // at most once while the preference persists.
        if(!ProductDetailSharedPref.getBooleanValue("PRODUCT_DETAIL_COUPICK_TOOLTIP", false)) {
            tooltipWrapper = createTooltipAndShow(tooltipVO, target)
            ProductDetailSharedPref.putBooleanValue("PRODUCT_DETAIL_COUPICK_TOOLTIP", true)
        }
    }

    private fun showTopBrandTooltip(tooltipVO: ToolTip?, target: View?) {
        if (tooltipVO == null || target == null) {
            return
        }
        // For example, a stored count of 4 shows the tooltip and stores 5. On the next bind, 5 is
        // not below the limit, so it stays hidden.
        val visibleCount = ProductDetailSharedPref.getIntValue("PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT", 0)
        if (visibleCount < LIMIT_TOP_BRAND_TOOLTIP_VISIBLE_COUNT) {
            tooltipWrapper = createTooltipAndShow(tooltipVO, target)
            ProductDetailSharedPref.putIntValue("PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT", visibleCount + 1)
        }
    }

    private fun createTooltipAndShow(tooltipVO: ToolTip, target: View): TooltipWrapper {
        // Builds a large multi-line tooltip with its arrow at the bottom and a close icon at the
        // top end. The title is converted through SdpTextUtil.buildText.
        val tooltip = TooltipV2(context).also {
            it.text = SdpTextUtil.buildText(tooltipVO.title)
            it.style = TooltipV2.Style.LARGE_MULTI_LINE
            it.arrowPosition = TooltipV2.ArrowPosition.BOTTOM
            it.setEndIcon(TooltipV2.EndIconPosition.TOP, contextDrawable(it.context, R.drawable.dc_btn_close_black))
            it.onEndIconClick()
        }

        // Align the arrow with the target once the tooltip has been measured
        if (tooltip.width == 0 && tooltip.height == 0) {
            ViewUtils.runOnLayout(tooltip) {
                tooltip.updateArrowPosition(target)
            }
        }

        // The wrapper spans the full width, is aligned to the left and sits above the target. The
        // caller stores the returned handle in tooltipWrapper.
        val tooltipWrapper = ToolTipManager.createTooltip(context)
                .setContentFullWidth(tooltip)
                .align(Align.Horizontal.ALIGN_LEFT, Align.Vertical.ABOVE)
                .attachTarget(target)

        // Tapping the tooltip removes it and clears the shared handle, so the next badge tap opens
        // a new tooltip instead of closing one.
        tooltip.setOnClickListener {
            ToolTipManager.removeTooltip(context, tooltipWrapper)
            this@BadgesView.tooltipWrapper = null
        }

        return tooltipWrapper
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes a tooltip that is still open so that it does not outlive this view. The handle
        // field itself is not cleared here.
        tooltipWrapper?.let { ToolTipManager.removeTooltip(context, it) }
    }
}
