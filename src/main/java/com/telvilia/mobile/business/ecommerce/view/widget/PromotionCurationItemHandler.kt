/*
 * Creates and binds the item view holders of a horizontal promotion curation list, reading each
 * item from listItemEntities by adapter position. Binding first hides every optional view. A
 * shared RelativeRecommendBaseLayoutManager then shows item info, price, reviews, highlight badges
 * and out-of-stock styling from a DisplayItemData built from the entity. Next the icon image is
 * loaded, the badge, unit price and tertiary flex box are bound, and a click listener is
 * installed. A click records the item's logging as the activity's contribution, opens the detail
 * screen through the global dispatcher and logs the click.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductAdapter
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel

import dagger.hilt.android.EntryPointAccessors

/**
 * listItemEntities is indexed by the positions passed to bindViewHolder, and the element at each
 * bound position must be a CommonListEntity. Either lazy may be null: the tracking lazy then gives
 * click logging a null logger, and the image lazy falls back to the default loader.
 */
class PromotionCurationItemHandler(
        private val context: Context,
        private val listItemEntities: List<*>,
        private val trackingLoggerLazy: Lazy<TrackingLogger>?,
        private val imageLoadRequesterProxyLazy: Lazy<InjectedImageLoadRequesterProxy>?
) : ViewHolderHandlerItemEventUsable {
    private var itemEventListener: ListItemEntity.ItemEventListener? = null
    /**
     * Created on the first bind and shared by every item this handler binds afterwards.
     */
    private val layoutManagerLazy: Lazy<RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager> =
            lazy { createDefaultLayoutManager() }

    /**
     * Uses the injected proxy's requester when both the lazy and its requester are present, and
     * ImageLoader.with() otherwise.
     */
    private fun resolveImageLoadRequester(): ImageLoadRequester {
        val proxy = imageLoadRequesterProxyLazy?.value
        val requester = proxy?.imageLoadRequester
        return requester ?: ImageLoader.with()
    }

    private val layoutManager: RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager
        get() = layoutManagerLazy.value

    override fun createViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group?.context)
        // attachToRoot is false because RecyclerView attaches the holder view itself.
        val view = inflater.inflate(
                R.layout.common_view_item_horizontal_promotion_curation,
                group,
                false
        )
        return ItemViewHolder(view)
    }

    override
    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A non-CommonListEntity at this position throws ClassCastException. Entities that are not
        // a ProductBaseEntity give DisplayItemData a null source.
        val entity = listItemEntities[position] as CommonListEntity
        val item = viewHolder as ItemViewHolder

        val inner = DisplayItemData(entity as? ProductBaseEntity)

        // Holders are recycled, so every optional view is hidden first. A view left visible by a
        // previous item stays hidden unless a step below shows it again.
        resetItemVisibility(item)
        layoutManager.run {
            displayItemInfoLayout(item, position)
            displayPriceInfo(inner, item, position)
            displayReviewInfo(inner, item, position)
            setHighlightBadges(inner, item)
        }
        // Rebound on every bind, so the listener captures this position's entity and display data.
        bindClickListener(item.itemView, entity, inner)

        // Out-of-stock styling uses the same isOutOfStock flag that later sets the badge alpha.
        layoutManager.setOosStyle(item, inner, inner.isOutOfStock, position)

        val iconUrl = inner.iconLabel
        // The icon label is loaded with a placeholder, and LatencyManager wraps the load listener
        // under the promotion_item tag.
        resolveImageLoadRequester()
                .load(iconUrl)
                .from("horizontal_promo")
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(
                        item.productImage,
                        LatencyManager.create().wrapListenerForImage(
                                "promotion_item", iconUrl, item.productImage
                        )
                )
        TagUtil.bindBadge(item.discountDelimiter, inner.badge)
        item.discountDelimiter.setTypeface(null, Typeface.BOLD)
        // Out-of-stock items draw the badge at 0.4 alpha and in-stock items at full opacity.
        item.discountDelimiter.setAlpha(if (inner.isOutOfStock) ITEM_ALPHA_OUT_OF_STOCK else ITEM_ALPHA_IN_STOCK)
        if (item.unitPriceText != null) {
            // The unit price text is shown only when isListedOrDefault reports unitPrice as
            // listed, with false as the default.
            WidgetUtil.setTextWithVisibility(
                    item.unitPriceText,
                    inner.subLabel,
                    inner.isListedOrDefault("unitPrice", false)
            )
        }

        bindFlexBox(item, inner)
    }

    override
    fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener?) {
        this.itemEventListener = itemEventListener
    }

    private fun bindClickListener(view: View?, entity: CommonListEntity, itemData: DisplayItemData) {
        val productAdapter = ProductAdapter(entity)
        ClickHookDispatcher.setOnClickListener(view) { moveDetail( itemData, entity, productAdapter, it ) }
    }

    /**
     * Does nothing, logging included, when no activity is found. Vitamin entities go through the
     * full moveToDetail overload with the clicked view and the logging source type, and a null or
     * empty source type is passed as null. Every other entity moves by product id only. The click
     * is logged after navigation is requested.
     */
    private fun moveDetail(itemData: DisplayItemData, entity: CommonListEntity, productAdapter: ProductAdapter, clickedView: View) {
        val activity = ActivityUtil.findActivity(context)
        if (activity == null) {
            return
        }

        val dispatcher = EntryPointAccessors
                .fromApplication(activity, CommonModuleEntryPoint::class.java).globalDispatcher
        if (activity is ContributionContext) {
            activity.setContribution(itemData.logging)
        }
        if (entity is ProductVitaminEntity) {
            dispatcher.moveToDetail(
                    activity, entity, null, clickedView,
                    null, null, false, if (itemData.logging.sourceType.isNullOrEmpty()) {
                        null
                    } else itemData.logging.sourceType, null, null,
                    null, null
            )
        } else {
            dispatcher.moveToDetail(activity, productAdapter.id)
        }
        val trackingLogger = trackingLoggerLazy?.value
        ViewEventLogHelper.logClickEvent(trackingLogger, clickedView, itemData.logging)
    }

    private fun createDefaultLayoutManager(): RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager {
        return RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager()
    }

    /**
     * Only highlightBadges, discountDelimiter and pricingDiscountBadgeInfo are null-checked; the
     * other views are accessed without a check.
     */
    private fun resetItemVisibility(item: ItemViewHolder) {
        item.wowBadgeImage.visibility = View.GONE
        item.titleText.visibility = View.GONE
        item.priceText.visibility = View.GONE
        item.priceTextPostfix.visibility = View.GONE
        item.saleStateText.visibility = View.GONE
        item.bestBadge.visibility = View.GONE
        item.outOfStockInfo.visibility = View.GONE
        item.discountRate.visibility = View.GONE
        item.originalPrice.visibility = View.GONE
        item.originalPricePostfix.visibility = View.GONE
        item.reviewRatingView.visibility = View.GONE
        item.reviewCountText.visibility = View.GONE
        item.salesPricePrefix.visibility = View.GONE

        if (item.highlightBadges != null) {
            item.highlightBadges.visibility = View.GONE
        }

        if (item.discountDelimiter != null) {
            item.discountDelimiter.visibility = View.GONE
        }
        if (item.pricingDiscountBadgeInfo != null) {
            item.pricingDiscountBadgeInfo.visibility = View.GONE
        }
    }

    /**
     * With a tertiary flex box, the badge info view takes its data model and becomes visible.
     * Without one it is hidden, so a recycled holder does not keep an earlier item's box.
     */
    private fun bindFlexBox(item: ItemViewHolder, itemData: DisplayItemData) {
        val tertiaryFlexBoxVO = itemData.flexBoxTertiary
        if (tertiaryFlexBoxVO != null) {
            if (item.pricingDiscountBadgeInfo != null) {
                item.pricingDiscountBadgeInfo.applyDataModel(tertiaryFlexBoxVO)
            }
            if (item.pricingDiscountBadgeInfo != null) {
                item.pricingDiscountBadgeInfo.setVisibility(View.VISIBLE)
            }
            return
        }
        if (item.pricingDiscountBadgeInfo != null) {
            item.pricingDiscountBadgeInfo.setVisibility(View.GONE)
        }
    }

    companion object {
        /**
         * Alpha values for the discount delimiter; 1f is fully opaque.
         */
        private const val ITEM_ALPHA_OUT_OF_STOCK = 0.4f
        private const val ITEM_ALPHA_IN_STOCK = 1f
    }
}
