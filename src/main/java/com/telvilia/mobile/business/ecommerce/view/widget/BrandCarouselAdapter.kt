/*
 * Turns a list of LinkProductVO entries into brand carousel cards, each one a
 * BrandCarouselItemView. updateItems replaces the list and stores the lazy tracking logger.
 * onBindViewHolder then chooses a wide or narrow brand image from the item count, binds the first
 * product's details if there is one, sets the product and brand click handlers, and sends an
 * exposure log. Click handlers read the stored logger when they fire, so a later updateItems
 * changes which logger they use.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LinkProductVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import dagger.hilt.android.EntryPointAccessors

internal class BrandCarouselAdapter : RecyclerView.Adapter<BrandCarouselItemViewHolder>() {
    private val items = ArrayList<LinkProductVO>()
    /**
     * Stays null until the first non-empty updateItems. The Lazy is resolved only when a log is
     * first sent.
     */
    private var trackingLogger: Lazy<TrackingLogger>? = null

    fun updateItems(list: List<LinkProductVO>?, lazyTrackingLogger: Lazy<TrackingLogger>) {
        // A null or empty list is ignored, so the previous items and logger stay in place and the
        // carousel cannot be emptied through this method.
        if (list.isNullOrEmpty()) return
        items.clear()
        items.addAll(list)
        this.trackingLogger = lazyTrackingLogger
        // The whole list is replaced, so the adapter signals a full data change instead of
        // per-item changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandCarouselItemViewHolder {
        return BrandCarouselItemViewHolder(BrandCarouselItemView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: BrandCarouselItemViewHolder, position: Int) {
        val itemView = viewHolder.itemView as BrandCarouselItemView

        // 2개 이상 시 상품 이미지 노출 처리
        if (itemCount == 1) {
            itemView.setWideImageLayout()
        } else {
            itemView.setNarrowImageLayout()
        }

        // 상품 attribute
        val item = items[position]
        // Only the first product entity is shown. An item with no entities binds just the brand
        // image and name and sets no product click handler.
        if (item.productEntities.isNotEmpty()) {
            // Entities must be ProductVitaminEntity, because any other type makes this cast throw.
            val entity = item.productEntities[0] as ProductVitaminEntity
            val vo = DisplayItemData(entity)
            itemView.bindProductInfo(
                vo.imageUrl,
                vo.title,
                vo.salesPriceNumber,
                vo.salesPriceUnit,
                vo.deliveryBadgeIconUrl,
                vo.deliveryBadgeImage,
                vo.couponBadge
            )
            itemView.bindSduiPrice(entity.sduiPrice)
            // SDUI brand info takes precedence, and the flex box from DisplayItemData is used only
            // when the entity has none.
            val sduiBrandInfoFlexBox = entity.sdui?.brandInfoFlexBox
            if (sduiBrandInfoFlexBox != null) {
                itemView.bindSduiBrandInfo(sduiBrandInfoFlexBox)
            } else {
                itemView.bindBrandInfoFlexBox(vo.brandInfoFlexBox)
            }
            // The handler captures this bind's vo and entity. Navigation happens first, then the
            // click log goes out with the logger current at click time, or null if none was set.
            itemView.setClickAreaListener {
                val loggingVO = vo.logging
                navigateToDetail(
                    EntryPointAccessors.fromApplication(it.context, CommonModuleEntryPoint::class.java).globalDispatcher,
                    it,
                    loggingVO.sourceType,
                    entity
                )
                ViewEventLogHelper.sendClickLog(trackingLogger?.value, it, loggingVO)
            }
        }

        // 브랜드 버튼 link 처리
        itemView.bindBrandImageAndName(item.link?.image?.url, item.link?.manual?.mainTitle)
        itemView.setBrandImageClickListener {
            // The entry point is looked up from the application on each click. A null requestUri
            // is passed through to handleUrl unchanged.
            EntryPointAccessors.fromApplication(it.context, CommonModuleEntryPoint::class.java).schemeHandler
                .handleUrl(it.context, item.link?.requestUri)
            ViewEventLogHelper.sendClickLog(trackingLogger?.value, it, item.link?.loggingVO)
        }

        // Runs on every bind, so binding the same position again, for example after scrolling
        // back, sends another exposure log.
        item.link?.loggingVO?.let {
            ViewEventLogHelper.sendExposureLog(trackingLogger?.value, itemView, it)
        }
    }

    private fun navigateToDetail(
        globalDispatcher: GlobalDispatcher,
        view: View,
        sourceType: String?,
        entity: ProductVitaminEntity
    ) {
        globalDispatcher.moveToDetail(view.context, entity, view, sourceType)
    }
}
