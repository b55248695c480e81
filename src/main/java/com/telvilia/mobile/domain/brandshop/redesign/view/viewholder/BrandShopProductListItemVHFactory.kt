/*
 * Builds the cards of a brand-shop horizontal product list. Each holder starts as an empty
 * FrameLayout, and a server-driven request fills it in. handleParentEntity caches fields from the
 * parent group: brand name, control, header name, first product id and a fixed width. bind uses
 * the width for layout params, and logClick puts the other fields in the click log. The rendered
 * card gets a click action that opens a product detail screen and then logs the click, and the
 * container is hidden if rendering fails.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductAdapter
import com.telvilia.mobile.common.dto.product.ProductBase
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO
import com.telvilia.mobile.common.dto.widget.ModelStatus
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ParentEntityHandler
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType.DataType
import com.telvilia.mobile.domain.brandshop.schema.ClickBrandShopWidget
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.medusa.ServerDriven
import com.telvilia.mobile.medusa.api.action.IAction
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener

/**
 * createViewHolder adds no children to the FrameLayout, so every card's content comes from the
 * request made in bind.
 */
class BrandShopProductListItemVHFactory : CommonViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val view = FrameLayout(parent.context)
        return VH(view)
    }

    /**
     * Fields are assigned only when the parent is a MixedProductGroupEntity; for a parent of any
     * other type they all keep what they held before.
     */
    inner class VH(private val containerView: ViewGroup) : CommonViewHolder(containerView), ParentEntityHandler {
        private var brandName: String? = null
        private var control: String? = null
        private var productName: String? = null
        private var productId: String? = null
        /**
         * Holds a raw NORMAL_WIDTH or WIDE_WIDTH value, or WRAP_CONTENT; bind passes it through
         * WidgetUtil.a before using it.
         */
        private var layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT

        override fun handleParentEntity(parentEntity: ListItemEntity) {
            if (parentEntity is MixedProductGroupEntity) {
                val moreLink = parentEntity.header.moreLink

                brandName = moreLink?.brandName
                // A group with no control is recorded as "manual", the same default the section's
                // own click logging uses.
                control = parentEntity.control ?: "manual"
                productName = UrlUtil.g(parentEntity.header?.name)
                // Takes the first product's display id, but only when that product is a
                // ProductBase; an empty list or another type gives null.
                productId = parentEntity.productEntities.getOrNull(0)?.let {
                    if (it is ProductBase) DisplayItemData(it).an() else null
                }

                // The group's data type picks the card width: BRAND_SHOP_ROCKET_NORMAL gives 144,
                // BRAND_SHOP_ROCKET_WIDE gives 220, and anything else wraps content; the section
                // factory uses the same types to pick the list height.
                layoutWidth = when (HorizontalItemType.a(parentEntity)) {
                    DataType.BRAND_SHOP_ROCKET_NORMAL -> NORMAL_WIDTH
                    DataType.BRAND_SHOP_ROCKET_WIDE -> WIDE_WIDTH
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        override fun bind(entity: CommonListEntity?) {
            // Layout params are set on every bind, even when the entity is not a ModelStatus or
            // lacks layout data; the height always matches the parent.
            containerView.layoutParams = ViewGroup.LayoutParams(WidgetUtil.a(layoutWidth), ViewGroup.LayoutParams.MATCH_PARENT)

            (entity as? ModelStatus)?.let {
                // If either layoutInfo or displayItem is null, no server-driven request is made
                // for this bind.
                val layoutInfo = it.layoutInfo ?: return
                val displayItem = it.displayItem ?: return

                // The bound layout sees the item under "model" and its display item under
                // "displayItem".
                val data = mapOf<String, Any>(
                        "model" to it,
                        "displayItem" to displayItem
                )
                makeServerDrivenView(it, layoutInfo, data)
            }
        }

        private fun makeServerDrivenView(
                entity: ModelStatus,
                layoutInfo: LayoutInfoVO,
                data: Map<String, Any>
        ) {
            // The request is built from the layout's view type, resource URL and resource version,
            // targets containerView, and chains the listener, bound data and click action before
            // the closing a().
            ServerDriven.newRequest()
                    .a(layoutInfo.viewType)
                    .c(layoutInfo.resourceUrl)
                    .b(layoutInfo.resourceVersion)
                    .a(containerView.context)
                    .a(containerView)
                    .a(object : ViewGenerationListener {
                        override fun success(targetView: ViewGroup, serverDrivenView: View) {
                            // do nothing
                        }

                        override fun failToGenerateView(targetView: ViewGroup, e: Exception) {
                            targetView.visibility = View.GONE
                        }
                    })
                    .a(ServerDriven.bindData().a(data).a())
                    .a(object : IAction {
                        // The click listener goes on the container, not on the rendered view, so
                        // taps anywhere in the card trigger it.
                        override fun apply(@Suppress("UNUSED_PARAMETER") serverDrivenView: View, targetView: ViewGroup) {
                            targetView.setOnClickListener {
                                // The adapter's id serves both as the detail-screen id for
                                // non-vitamin items and as the logged product id.
                                val productAdapter = ProductAdapter(entity as ListItemEntity)
                                // ProductVitaminEntity items open through SdpRemoteIntentBuilder
                                // with the clicked view and "brandShop"; every other item opens by
                                // adapter id alone.
                                if (entity is ProductVitaminEntity) {
                                    SdpRemoteIntentBuilder
                                            .a(entity)
                                            .a(it)
                                            .o("brandShop")
                                            .b(it.context)
                                } else {
                                    CoupangDetailRemoteIntentBuilder
                                            .a()
                                            .b(productAdapter.id)
                                            .b(it.context)
                                }
                                // Logging runs after the screen-opening call, using the clicked
                                // item's id.
                                logClick(productAdapter.id)
                            }
                        }
                    }).a()
        }

        private fun logClick(productId: String) {
            // productId is the clicked item, while searchId carries the group's first-product id
            // cached in handleParentEntity; grp is fixed to "theme" and subgrp is the header name.
            val builder: ClickBrandShopWidget.Builder = ClickBrandShopWidget
                    .builder()
                    .setBrandName(brandName)
                    .setProductId(productId)
                    .setControl(control)
                    .setGrp("theme")
                    .setSubgrp(productName)
                    .setSearchId(this.productId)
            FluentLogger.c()

                    .a(builder.build())
                    .a()
        }
    }

    companion object {
        /**
         * Raw widths; bind converts them with WidgetUtil.a before use.
         */
        const val NORMAL_WIDTH = 144
        const val WIDE_WIDTH = 220
    }
}
