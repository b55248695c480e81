/*
 * Renders a seller block inside a vertical LinearLayout with three parts: a seller name and badge
 * row with a collapsible trade-name guide, an optional review summary, and an optional region box.
 * Each part logs an impression as it is bound. The expanded and tradeNamePending flags are reset
 * by setSellerInfo on every bind, so the guide stays collapsed and its rows are filled only on the
 * first expansion after that bind. Tapping the review summary either posts popup data to a
 * LiveDataBus channel keyed by event class, event name and page instance, or hands the action to
 * EventRouter.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.sellerinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerDetailVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSellerInfoBinding
import com.telvilia.mobile.domain.sdp.interstellar.view.SellerInfoDetailItemView
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerDetailInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerInfoItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerRegionInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerReviewInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class SellerInfoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerInfoEntity>, ContextEventHelper {

    /**
     * The two-argument inflate uses this view as the parent, so the layout's views become direct
     * children of this LinearLayout.
     */
    private val binding: ProductDetailViewSellerInfoBinding =
        ProductDetailViewSellerInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Whether the guide container is shown. Taps on the seller name and on the indicator both flip
     * it, and setSellerInfo resets it to false on each bind.
     */
    private var expanded = false

    // The guide items are only built on the first expansion after a bind.
    private var tradeNamePending = true

    init {
        // The 16dp padding applies to the left, top and right only; the bottom stays 0.
        val padding = dpToPx(16, context)
        setPadding(padding, padding, padding, 0)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dividerDrawable = context.getDrawableCompat(R.drawable.product_detail_divider_1dp_gray)
        // The divider is drawn only above the first child, which separates this block from
        // whatever sits above it.
        showDividers = SHOW_DIVIDER_BEGINNING
    }

    /**
     * Nothing changes unless both data and data.entity are non-null; otherwise the previously
     * bound content stays on screen.
     */
    override fun bind(data: SellerInfoEntity?, sender: ViewEventSender?) {
        // setSellerInfo runs first so the guide state is reset before the other sections are
        // filled.
        data?.let { sellerInfoEntity ->
            sellerInfoEntity.entity?.let { sellerInfoItemDTO ->
                setSellerInfo(sellerInfoItemDTO)
                showSellerReviewInfo(sellerInfoItemDTO.sellerReviewInfo)
                bindSellerRegion(sellerInfoItemDTO.sellerRegionInfo)
                ComponentLogFacade.logImpression(sellerInfoItemDTO.logging)
            }
        }
    }


    /**
     * Nothing is cleared here, so listeners, images and guide rows from the last bind stay until
     * the next bind replaces them.
     */
    override fun recycle(data: SellerInfoEntity?) {
        // NO-OP.
    }

    private fun setSellerInfo(sellerInfoItemDTO: SellerInfoItemDTO?) {
        if (sellerInfoItemDTO == null) return
        ProductDetailUtil.loadImage(binding.sellerIcon, sellerInfoItemDTO.sellerBadge, null)
        SdpTextUtil.setTextAttributes(binding.sellerNameLabel, sellerInfoItemDTO.sellerNameLabel)
        ProductDetailUtil.bindTextButton(binding.sellerName, sellerInfoItemDTO.sellerName)
        // The seller name and the indicator share one toggle, which captures this DTO's
        // sellerDetailInfo; each bind replaces the listener, so taps always act on the latest
        // data.
        binding.sellerName.setOnClickListener { toggleTradeNameGuide(sellerInfoItemDTO.sellerDetailInfo) }
        ProductDetailUtil.bindTextButton(binding.sellerLink, sellerInfoItemDTO.sellerStore)
        // Collapses and marks rows pending before the fold icon loads, so a freshly bound seller
        // starts collapsed with the matching icon.
        forceCollapseTradeNameGuide()

        ProductDetailUtil.loadImage(binding.sellerInfoIndicator, sellerInfoItemDTO.sellerDetailInfo?.tradeNameGuideFoldIcon, null)
        binding.sellerInfoIndicator.setOnClickListener { toggleTradeNameGuide(sellerInfoItemDTO.sellerDetailInfo) }
    }

    /**
     * When sellerDetailInfo is null, taps do nothing and expanded is unchanged. Trace: first tap
     * sets expanded true, builds rows and clears pending; second tap collapses; third tap shows
     * the same rows again without rebuilding. A click is logged on every expansion but not on
     * collapse.
     */
    private fun toggleTradeNameGuide(sellerDetailInfo: SellerDetailInfo?) {
        sellerDetailInfo?.let {
            expanded = !expanded
            if (expanded) {
                if (tradeNamePending) {
                    showTradeNameGuide(it)
                    tradeNamePending = false
                }
                ComponentLogFacade.logClick(it.tradeNameLogging)
                ProductDetailUtil.loadImage(binding.sellerInfoIndicator, it.tradeNameGuideUnfoldIcon, null)
                binding.sellerInfoDetailContainer.visibility = View.VISIBLE
            } else {
                ProductDetailUtil.loadImage(binding.sellerInfoIndicator, it.tradeNameGuideFoldIcon, null)
                binding.sellerInfoDetailContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Setting pending to true makes the next expansion rebuild the rows from the new data instead
     * of showing the previous seller's rows. The indicator icon is not touched here; setSellerInfo
     * reloads it afterwards.
     */
    private fun forceCollapseTradeNameGuide() {
        expanded = false
        tradeNamePending = true
        binding.sellerInfoDetailContainer.visibility = View.GONE
    }

    private fun showTradeNameGuide(sellerDetailInfo: SellerDetailInfo?) {
        if (sellerDetailInfo == null) {
            binding.sellerInfoDetailContainer.visibility = View.GONE
        } else {
            binding.sellerInfoDetailContainer.visibility = View.VISIBLE
            populateGuideMessages(sellerDetailInfo.tradeNameGuideMessageBox)
        }
    }

    /**
     * Existing children are reused by index and extra rows are appended. Example: with 2 children
     * and 3 contents, positions 0 and 1 are rebound (or replaced) and position 2 is added. Null or
     * empty contents leave the container unchanged.
     */
    private fun populateGuideMessages(detailVO: SdpSellerDetailVO?) {
        detailVO?.let { sellerDetailVO ->
            sellerDetailVO.contents?.let { contents ->
                val visibleCount = binding.sellerInfoDetailContainer.childCount
                val size = CollectionUtil.getSize(contents)
                if (size > 0) {
                    for (i in 0 until size) {
                        val detailItemView: SellerInfoDetailItemView = if (i < visibleCount) {
                            val view = binding.sellerInfoDetailContainer.getChildAt(i)
                            if (view is SellerInfoDetailItemView) {
                                view
                            } else {
                                // A foreign child is swapped out at the same index, so later
                                // positions still line up with contents[i].
                                binding.sellerInfoDetailContainer.removeView(view)
                                val detailView = SellerInfoDetailItemView(context)
                                binding.sellerInfoDetailContainer.addView(detailView, i)
                                detailView
                            }
                        } else {
                            val detailView = SellerInfoDetailItemView(context)
                            binding.sellerInfoDetailContainer.addView(detailView)
                            detailView
                        }
                        detailItemView.bindItem(contents[i])
                    }
                }
            }
        }
    }

    /**
     * Each bind replaces the click listener, so the handler always uses the latest
     * sellerReviewInfo.
     */
    private fun showSellerReviewInfo(sellerReviewInfo: SellerReviewInfo?) {
        if (sellerReviewInfo == null) {
            binding.sellerReviewInfoContainer.visibility = View.GONE
        } else {
            binding.sellerReviewInfoContainer.visibility = View.VISIBLE
            SdpTextUtil.setTextAttributes(binding.sellerSatisfactionLabel, sellerReviewInfo.sellerSatisfactionLabel)
            ProductDetailUtil.loadImage(binding.thumbUpIcon, sellerReviewInfo.thumbUpIcon, null)
            SdpTextUtil.setTextAttributes(binding.sellerReviewRatingPercent, sellerReviewInfo.sellerReviewRatingPercent)
            SdpTextUtil.setTextAttributes(binding.sellerReviewRatingCount, sellerReviewInfo.sellerReviewRatingCount)
            ProductDetailUtil.loadImage(binding.sellerReviewInfoIcon, sellerReviewInfo.infoIcon?.image, null)
            binding.sellerReviewInfoContainer.setOnClickListener {
                // When infoIcon or its action is null, a tap does nothing.
                sellerReviewInfo.infoIcon?.action?.let { action ->
                    if ("openSellerReviewPopup" == SchemeUtil.getQueryParameter(action.event?.url, "eventType")) {
                        val callable = ActivityEvent::openSellerReviewPopup
                        val sellerReviewPopup = sellerReviewInfo.sellerReviewPopup
                        var liveData: LiveDataBus.BusMutableLiveData<Any?>? = null
                        // When contextHash is 0, liveData stays null and the post below is
                        // skipped, so the tap has no effect.
                        if (contextHash == 0) {
                            L.warn("EventHelper", "Invalid context hash")
                        } else {
                            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                            // Bus key: event class / event name / page instance, plus context info for fragment-scoped events.
                            var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                            // Example key: ActivityEvent's canonical name +
                            // "/openSellerReviewPopup/" + instanceId. If the ProductDetailEvent
                            // annotation's scope is SCOPE_FRAGMENT, "/" + contextInfo is appended.
                            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                            if (annotation?.scope == "SCOPE_FRAGMENT") {
                                key = key + "/" + contextInfo
                            }
                            L.debug(
                                "EventHelper",
                                javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName +
                                    "::" + callable.name + " [" + key + "]"
                            )
                            // The safe cast yields null when the channel is not a
                            // BusMutableLiveData, and in that case nothing is posted.
                            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                        }
                        // postValue delivers sellerReviewPopup to this channel's observers on the
                        // main thread.
                        liveData?.postValue(sellerReviewPopup)
                    } else {
                        EventRouter.route(context, action)
                    }
                }
            }
            // The impression is logged on each bind that has review info, not on tap.
            ComponentLogFacade.logImpression(sellerReviewInfo.logging)
        }
    }

    private fun bindSellerRegion(sellerRegionInfo: SellerRegionInfo?) {
        if (sellerRegionInfo == null) {
            binding.sellerRegionContainer.visibility = View.GONE
        } else {
            binding.sellerRegionContainer.visibility = View.VISIBLE
            ProductDetailUtil.loadImage(binding.sellerRegionIcon, sellerRegionInfo.regionFlagImage, null)
            SdpTextUtil.setTextAttributes(binding.sellerRegionDescription, sellerRegionInfo.descriptions)

            // A missing border defaults to a radius of 4. This writes into the DTO's own style, so
            // the default stays on later binds of the same object. Without a style, the background
            // is not set here.
            sellerRegionInfo.style?.let { style ->
                if (style.border == null) {
                    val border = BorderVO()
                    border.radius = 4
                    style.border = border
                }

                binding.sellerRegionContainer.background = WidgetUtil.createBackgroundDrawable(sellerRegionInfo.style, context)
            }

            ComponentLogFacade.logImpression(sellerRegionInfo.logging)
        }
    }
}
