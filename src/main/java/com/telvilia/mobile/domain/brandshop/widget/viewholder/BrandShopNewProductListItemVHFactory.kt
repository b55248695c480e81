/*
 * Creates view holders that show one new product in a BrandShopNewProductItemView and turn a tap
 * into navigation plus a click log. The payload bind copies the brand name from a
 * MixedProductGroupEntity header's more-link into the holder's brandName field. The full bind
 * installs a click listener that reads that field only when the item is tapped. On a tap, the
 * listener picks a detail-page route from the entity type and division type, then sends a
 * BrandShopNewProductClick event through FluentLogger.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductAdapter
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductClick
import com.telvilia.mobile.domain.brandshop.widget.BrandShopNewProductItemView
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint

import dagger.hilt.android.EntryPointAccessors

class BrandShopNewProductListItemVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val containerView = BrandShopNewProductItemView(parent.context)
        return VH(containerView)
    }

    inner class VH(private val containerView: ViewGroup) : CommonViewHolder<CommonListEntity>(containerView) {
        /**
         * onBindPayload writes this field and the click listener reads it at tap time; it stays
         * null until a MixedProductGroupEntity payload arrives, and other entities do not clear
         * it.
         */
        private var brandName: String? = null

        override fun onBindPayload(itemList: MutableList<Any>, position: Int, payload: String?, entity: CommonListEntity?) {
            if (entity !is MixedProductGroupEntity) return
            val headerVO: HeaderVO? = entity.header
            val linkUrlVO: LinkUrlVO? = headerVO?.moreLink
            val itemBrandName = linkUrlVO?.brandName
            brandName = itemBrandName
        }

        override fun bindItem(entity: CommonListEntity?) {
            // The cast holds because createViewHolder always passes a BrandShopNewProductItemView.
            val productItemView = containerView as BrandShopNewProductItemView
            productItemView.bind(entity)

            // The listener captures this bind's entity; entry points are looked up from the
            // application context on each tap.
            ClickHookDispatcher.setOnClickListener(containerView) {
                val referrerStore : ReferrerStore = EntryPointAccessors.fromApplication(containerView.context, CommonModuleEntryPoint::class.java).referrerStore
                val productAdapter = ProductAdapter(entity)
                val productClick = BrandShopNewProductClick.newBuilder()
                    .setBrandName(brandName)
                    .putExtra("currentView", referrerStore.trackingReferrer)
                // Entities that are not ProductVitaminEntity open the detail page through the
                // TravelEntryPoint remote intent builder, keyed by the adapter's id.
                if (entity !is ProductVitaminEntity) {
                    productClick.setCoupangSrl(productAdapter.id)
                    EntryPointAccessors.fromApplication(containerView.context, TravelEntryPoint::class.java)
                        .coupangDetailRemoteIntentBuilder
                        .coupangSrl(productAdapter.id)
                        .start(containerView.context)
                } else {
                    productClick.setProductId(productAdapter.id)
                    // A null or empty divisionType goes through sdpRemoteIntentBuilder with the
                    // tapped view; any other value goes through productDetailPageDispatcher, which
                    // gets the same view and source type inside an ExtraDTO.
                    if (entity.divisionType.isNullOrEmpty()) {
                        EntryPointAccessors.fromApplication(containerView.context, SdpEntryPoint::class.java)
                            .sdpRemoteIntentBuilder
                            .from(entity)
                            .setClickedView(it)
                            .setSourceType("brandShop")
                            .start(containerView.context)
                    } else {
                        EntryPointAccessors.fromApplication(containerView.context, SdpEntryPoint::class.java)
                            .productDetailPageDispatcher
                            .moveToDetailByEntity(containerView.context,
                                entity, ExtraDTO.Builder().withClickedView(it).withSourceType("brandShop").build())
                    }
                }
                // The event is sent after navigation has started and carries whichever id field
                // the branch set.
                FluentLogger.createEventBuilder()
                    .withModel(productClick.build()).send()
            }
        }
    }
}
