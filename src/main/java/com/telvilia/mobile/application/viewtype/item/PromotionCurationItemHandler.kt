/*
 * Binds entries from a fixed list into horizontal promotion curation item views in a RecyclerView
 * and handles taps on them. createViewHolder inflates the layout into an ItemViewHolder.
 * bindViewHolder looks up the entity by position and wraps it in DisplayItemData. It hides the
 * optional views, then lets a shared RelativeRecommendBaseLayoutManager fill badges, title, review
 * and out-of-stock state before it loads the image, seller name and wow price. Each bind installs
 * a click listener that records the item's contribution, dispatches to a landing and sends a click
 * log event.
 */
package com.telvilia.mobile.application.viewtype.item

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductAdapter
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable
import com.telvilia.mobile.image.loader.ImageLoader

class PromotionCurationItemHandler(
        private val context: Context,
        private val listItemEntities: List<CommonListEntity>,
        private val viewEventSender: ViewEventSender?
): ViewHolderHandlerItemEventUsable {
    /**
     * Holds whatever listener the list container passes through setItemEventListener.
     */
    private var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    /**
     * Fetched from ModuleManager on the first click rather than at construction, then reused for
     * every later click.
     */
    private val globalDispatcher: GlobalDispatcher by lazy {
        ModuleManager.get<GlobalDispatcher>(CommonModule.GLOBAL_DISPATCHER)
    }

    /**
     * A single instance is created lazily and serves every position bound by this handler.
     */
    private val layoutManager: RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager by lazy {
        RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager()
    }

    /**
     * Each bind replaces the view's previous listener, so a recycled view always dispatches the
     * entity of its latest position. The ProductAdapter is built at bind time, not at click time.
     */
    private fun bindClickListener(view: View, listItemEntity: CommonListEntity, displayItemData: DisplayItemData) {
        val adapter = ProductAdapter(listItemEntity)
        view.setOnClickListener { onItemClick(this, displayItemData, listItemEntity, adapter, it) }
    }

    /**
     * The contribution is stored on the context before dispatching, but only when the context
     * implements ContributionContext. ProductVitaminEntity items are dispatched as whole entities
     * with a source type, and every other entity only by productVO.id. The click event is logged
     * after dispatch in both branches.
     */
    private fun onItemClick(handler: PromotionCurationItemHandler, displayItemData: DisplayItemData, listItemEntity: CommonListEntity, productVO: ProductAdapter, view: View) {
        (context as? ContributionContext)?.contribution = displayItemData.contribution

        if (listItemEntity is ProductVitaminEntity) {
            // The source type is passed on only when it is set
            val sourceType = if (displayItemData.contribution.sourceType.isNullOrEmpty()) null else displayItemData.contribution.sourceType
            globalDispatcher.dispatchWithSourceType(context, listItemEntity, null, view, null, null, false, sourceType, null, null, null, null)
        } else {
            globalDispatcher.dispatchProduct(context, productVO.id)
        }

        ViewEventLogHelper.sendClickEvent(viewEventSender, view, displayItemData.contribution)
    }

    /**
     * A recycled holder keeps the visibility set for its previous item, so every optional view is
     * hidden first. Only the views that later bind calls show again remain visible.
     */
    private fun resetViewVisibility(holder: ItemViewHolder) {
        holder.badgeWing.visibility = View.GONE
        holder.titleTop.visibility = View.GONE
        holder.subTitle.visibility = View.GONE
        holder.titleOneLine.visibility = View.GONE 
        holder.badgeLogo.visibility = View.GONE
        holder.badgeFreeShipping.visibility = View.GONE
        holder.badgeBottom.visibility = View.GONE
        holder.cardBenefit.visibility = View.GONE
        holder.title.visibility = View.GONE
        holder.title2.visibility = View.GONE
        holder.owa.visibility = View.GONE
        holder.badgeRocketWowPcss.visibility = View.GONE
        holder.oroooShip.visibility = View.GONE
        holder.badgeBottomLeft?.visibility  = View.GONE
        holder.textSellerName ?.visibility  = View.GONE
    }

    /**
     * The position i indexes listItemEntities directly, so it must be within the list's bounds.
     * The reset must run before the layout manager's bind calls, or it would hide what they just
     * showed.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        val entity = listItemEntities[i]
        // Any entity that is not a ProductBaseEntity yields DisplayItemData built from null.
        val displayItemData = DisplayItemData(if (entity is ProductBaseEntity<*> && entity as? ProductBaseEntity<*> != null) entity else null)
        // The cast holds for holders made by createViewHolder, which always returns an
        // ItemViewHolder.
        val holder = viewHolder as ItemViewHolder

        resetViewVisibility(holder)
        layoutManager.bindBadge(holder, i)
        layoutManager.bindBadgeIcon(displayItemData, holder, i)
        layoutManager.bindTitle(displayItemData, holder, i)
        layoutManager.bindCategoryReview(displayItemData, holder)
        bindClickListener(holder.itemView, entity, displayItemData)
        layoutManager.bindOutOfStock(holder, displayItemData, displayItemData.isOutOfStock, i)
        val url = displayItemData.imageUrl
        // The placeholder drawable shows until the image loads, and the load is reported to
        // LatencyManager under the "promotion_item" key together with its URL.
        ImageLoader.loader().url(url).default(R.drawable.list_loadingimage_hc).into(holder.image, LatencyManager.getInstance().logImage("promotion_item", url, holder.image))
        TagUtil.setTagText(holder.textSellerName, displayItemData.sellerName)
        holder.textSellerName.setTypeface(null, Typeface.BOLD)
        // The alpha is set on every bind, at 0.4 for out-of-stock items and 1 otherwise, so a
        // recycled view never keeps the dimmed state.
        holder.textSellerName.alpha = if (displayItemData.isOutOfStock) 0.4f else 1f

         // textWowPrice may be absent from the holder, in which case the price step is skipped.
         holder.textWowPrice?.let {
             WidgetUtil.setPriceInfo(it, displayItemData.wow,  displayItemData.getBorderWowPriceColor("unitPrice", false))
         }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup?, i: Int): RecyclerView.ViewHolder =
            ItemViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.common_view_item_horizontal_promotion_curation, parent, false))

    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener
    }

}
