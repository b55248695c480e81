/*
 * Binds product entries from a list into recycled item views for a horizontal promotion curation
 * row. createViewHolder inflates the item layout and remembers the parent. bindViewHolder first
 * hides the shared item views, then lets one lazily created layout manager fill in item info,
 * price, review, badges and sold-out styling. It then loads the image, binds the discount badge,
 * the flex boxes, the brand row and the SDUI price container, and attaches a click that opens the
 * detail screen and logs the click. When setSyncMinHeight(true) was called and a parent was
 * recorded, each bind also raises the parent's minimum height.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductAdapter
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.findActivityFromView
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.nova.bindWidgetWithDefaults
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithDefaults
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelFull
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * Elements of listItemEntities are cast only at bind time, so the list can hold any type until a
 * position is bound.
 */
class PromotionCurationItemHandlerV2(
    private val context: Context,
    private val listItemEntities: List<*>,
    private val trackingLogger: Lazy<TrackingLogger?>?,
    private val imageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy?>?
) : ViewHolderHandlerItemEventUsable {

    /**
     * Defaults to false, which means bindViewHolder does no extra measuring.
     */
    private var syncMinHeight: Boolean = false
    /**
     * Created on first use and then reused for every holder this handler binds.
     */
    private val layoutManager: Lazy<RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager> = lazy { createLayoutManager() }
    /**
     * Set by createViewHolder and never cleared. While it stays null, the min-height sync in
     * bindViewHolder is skipped even when syncMinHeight is true.
     */
    private var parentView: ViewGroup? = null
    private var itemEventListener: ListItemEntity.ItemEventListener? = null

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the element is not a CommonListEntity. productItem is null
        // for any entity that is not a ProductBaseEntity, and DisplayItemData is built from that
        // null.
        val entity = listItemEntities[position] as CommonListEntity
        val productItem = entity as? ProductBaseEntity
        val data = DisplayItemData(productItem)

        val itemViewHolder = viewHolder as ItemViewHolder
        // Holders are recycled, so views shown for an earlier item are reset here first. The
        // layout manager calls below then show only what this item needs.
        hideAllViews(itemViewHolder)
        val layout = getLayoutManager()
        layout.displayItemInfoLayout(itemViewHolder, position)
        layout.displayPriceInfo(data, itemViewHolder, position)
        layout.displayReviewInfo(data, itemViewHolder, position)
        layout.setHighlightBadges(data, itemViewHolder)
        layout.setBottomBadges(data, itemViewHolder, position)
        bindClickListener(itemViewHolder.itemView, entity, data)
        val soldOut = data.isSoldOut
        layout.setOosStyle(itemViewHolder, data, soldOut, position)

        val imageUrl = data.iconLabel
        // iconLabel is used as the image URL. The latency wrapper tags the load as
        // "promotion_item" for this URL and image view.
        resolveImageLoadRequester().load(imageUrl).from("horizontal_promo")
            .placeholder(R.drawable.list_loadingimage_hc).notifyWithLoadingData(true)
            .into(itemViewHolder.productImage,
                LatencyManager.create().wrapListenerForImage("promotion_item", imageUrl, itemViewHolder.productImage))

        TagUtil.bindBadge(itemViewHolder.discountDelimiter, data.badge)
        itemViewHolder.discountDelimiter.setTypeface(null, Typeface.BOLD)
        // A sold-out item gets its discount delimiter dimmed to 40% opacity; any other item is
        // fully opaque.
        itemViewHolder.discountDelimiter.alpha = if (soldOut) 0.4f else 1.0f

        bindSecondaryFlexBox(itemViewHolder, data)
        bindBrandInfo(itemViewHolder, entity, data)
        // Passes null for entities that are not ProductVitaminEntity, and bindLegoContainer then
        // sets the spacing from the container's resulting visibility.
        bindLegoContainer(itemViewHolder, (entity as? ProductVitaminEntity)?.sduiPrice)

        // Grow the parent's minimum height so every item fits the tallest one measured so far.
        if (syncMinHeight) {
            parentView?.let { parent ->
                val widthSpec = View.MeasureSpec.makeMeasureSpec(itemViewHolder.itemView.layoutParams.width, View.MeasureSpec.EXACTLY)
                // UNSPECIFIED with size 0 lets the item report its natural height. The width is
                // fixed to the width in the item's layout params.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                itemViewHolder.itemView.measure(widthSpec, heightSpec)
                // Example: with a parent minimum of 300 px, an item measuring 340 raises it to
                // 340, and a later item measuring 320 leaves it at 340. The minimum never shrinks.
                parent.minimumHeight = maxOf(parent.minimumHeight, itemViewHolder.itemView.measuredHeight)
            }
        }
    }

    /**
     * Covers the views the layout manager and badge code may show. The brand, secondary flex box
     * and SDUI price views are set by their own binders instead.
     */
    private fun hideAllViews(holder: ItemViewHolder) {
        holder.wowBadgeImage.visibility = View.GONE
        holder.titleText.visibility = View.GONE
        holder.priceText.visibility = View.GONE
        holder.priceTextPostfix.visibility = View.GONE
        holder.saleStateText.visibility = View.GONE
        holder.bestBadge.visibility = View.GONE
        holder.outOfStockInfo.visibility = View.GONE
        holder.discountRate.visibility = View.GONE
        holder.originalPrice.visibility = View.GONE
        holder.originalPricePostfix.visibility = View.GONE
        holder.reviewRatingView.visibility = View.GONE
        holder.reviewCountText.visibility = View.GONE
        holder.starRating?.visibility = View.GONE
        holder.salesPricePrefix.visibility = View.GONE
        holder.highlightBadges?.visibility = View.GONE
        holder.discountDelimiter?.visibility = View.GONE
        holder.pricingDiscountBadgeInfo?.visibility = View.GONE
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(com.telvilia.mobile.business.ecommerce.R.layout.common_view_item_horizontal_promotion_curation_v2, parent, false)
        // Records the most recent parent, which the min-height sync in bindViewHolder relies on.
        parentView = parent
        return ItemViewHolder(view)
    }

    override fun setItemEventListener(listener: ListItemEntity.ItemEventListener?) {
        this.itemEventListener = listener
    }

    private fun getLayoutManager(): RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager = layoutManager.value

    /**
     * Shows pricingDiscountBadgeInfo only when the data carries flexBoxTertiary; otherwise the
     * view is hidden, so a recycled holder does not keep an old box.
     */
    private fun bindSecondaryFlexBox(holder: ItemViewHolder, data: DisplayItemData) {
		val secondaryFlexBox = data.flexBoxTertiary
		if (secondaryFlexBox != null) {
            holder.pricingDiscountBadgeInfo?.bindDataModelFull(secondaryFlexBox)
			holder.pricingDiscountBadgeInfo?.visibility = View.VISIBLE
		} else {
			holder.pricingDiscountBadgeInfo?.visibility = View.GONE
		}
	}

    private fun bindClickListener(view: View, entity: CommonListEntity, data: DisplayItemData) {
        // Built once per bind and captured by the click lambda. Its id is used only for entities
        // that are not ProductVitaminEntity.
        val productAdapter: ProductAdapter = ProductAdapter(entity)
        ClickHookDispatcher.setOnClickListener(view) { clickedView ->
            val activity = ActivityUtil.findActivity(context) ?: return@setOnClickListener
            val globalDispatcher = EntryPointAccessors.fromActivity(activity, CommonModuleEntryPoint::class.java).globalDispatcher
            (activity as? ContributionContext)?.setContribution(data.logging)
			if (entity is ProductVitaminEntity) {
				val sourceType = data.logging.sourceType
				// A null or empty sourceType is passed as null, so only a non-empty value reaches
				// the detail screen.
				globalDispatcher.moveToDetail(activity, entity, null, clickedView, null, null, false, if (sourceType.isNullOrEmpty()) null else data.logging.sourceType, null, null, null, null)
			} else {
                // Other entities navigate by the adapter's id alone.
                globalDispatcher.moveToDetail(activity, productAdapter.id)
            }
            // Runs after the navigation call. The logger may be null when no tracking logger was
            // supplied.
            ViewEventLogHelper.logClickWithOptionalParams(trackingLogger?.value, clickedView, data.logging)
        }
    }

    /**
     * Precedence: the SDUI brandInfoFlexBox if present, else data.flexBox, else the view is
     * hidden. Holders whose layout lacks brandAuthenticity are left alone.
     */
    private fun bindBrandInfo(holder: ItemViewHolder, entity: CommonListEntity?, data: DisplayItemData) {
        if (holder.brandAuthenticity == null) return
        val sdui2 = entity?.getSdui2()
        val brandInfoFlexBox = sdui2?.brandInfoFlexBox
        if (brandInfoFlexBox != null) {
            holder.brandAuthenticity?.bindFlexLayoutWithDefaults(
                brandInfoFlexBox,
                DependenciesProviderImpl.create(context),
                showEmptyViews = true
            )
            holder.brandAuthenticity?.visibility = View.VISIBLE
            return
        }
        val flexBox = data.flexBox
        if (flexBox != null) {
            holder.brandAuthenticity?.bindDataModelFull(flexBox)
            holder.brandAuthenticity?.visibility = View.VISIBLE
        } else {
            holder.brandAuthenticity?.visibility = View.GONE
        }
    }

    private fun bindLegoContainer(holder: ItemViewHolder, redFire: UWidgetVO?) {
        val legoContainer = holder.sduiPriceInfo ?: return
        // The widget is bound even when redFire is null, and its resulting visibility drives the
        // branch below.
        legoContainer.bindWidgetWithDefaults(legoContainer.findActivityFromView(), redFire)
        // Without an SDUI price the regular price layout is shown; otherwise it only keeps its space.
        if (legoContainer.visibility == View.GONE) {
            holder.pricingUnitLayout?.setVisible()
            // Compact spacing uses a 10 dp divider and a 4 dp badge margin.
            applyCompactSpacing(holder)
        } else {
            holder.pricingUnitLayout?.visibility = View.INVISIBLE
            // Default spacing uses a 4 dp divider and a 6 dp badge margin.
            applyDefaultSpacing(holder)
        }
    }

    /**
     * Sets both topMargin and goneTopMargin, so the badge's top gap stays 4 dp even when the view
     * it is constrained to is GONE.
     */
    private fun applyCompactSpacing(holder: ItemViewHolder) {
        holder.divider?.let { divider ->
            divider.layoutParams?.let { params ->
                params.height = dpToPixels(10, context)
                // Assigning layoutParams back is what makes the changed height take effect on the
                // next layout.
                divider.layoutParams = params
            }
        }
        (holder.wowBadgeImage?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.topMargin = dpToPixels(4, context)
            params.goneTopMargin = dpToPixels(4, context)
            holder.wowBadgeImage?.layoutParams = params
        }
    }

    /**
     * Writes the same fields as applyCompactSpacing, so a recycled holder always ends up with one
     * full spacing set rather than a mix of both.
     */
    private fun applyDefaultSpacing(holder: ItemViewHolder) {
        holder.divider?.let { divider ->
            divider.layoutParams?.let { params ->
                params.height = dpToPixels(4, context)
                divider.layoutParams = params
            }
        }
        (holder.wowBadgeImage?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.topMargin = dpToPixels(6, context)
            params.goneTopMargin = dpToPixels(6, context)
            holder.wowBadgeImage?.layoutParams = params
        }
    }

    private fun resolveImageLoadRequester(): ImageLoadRequester {
        // Falls back to a new requester when the proxy, its value or its imageLoadRequester is
        // null.
        return imageLoadRequesterProxy?.value?.imageLoadRequester ?: ImageLoader.newRequester()
    }

    /**
     * Affects only binds made after the call; items bound earlier are not remeasured.
     */
    fun setSyncMinHeight(syncMinHeight: Boolean) {
        this.syncMinHeight = syncMinHeight
    }

    companion object {
        /**
         * Each call returns a new manager; the lazy field makes it one per handler.
         */
        private fun createLayoutManager(): RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager {
            return RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager()
        }
    }
}
