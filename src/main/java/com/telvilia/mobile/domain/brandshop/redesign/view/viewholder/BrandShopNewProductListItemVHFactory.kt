/*
 * Renders each new-product cell of a brand-shop horizontal list by requesting a server-driven view
 * into an empty frame, and handles its click. handleParentEntity records the brand name from the
 * parent group. onBind sizes the frame and, when the model carries layout info and a display item,
 * requests the server-driven view with those objects as bind data. The action attached to the
 * generated view opens one of two detail screens, depending on the model type. It then logs a
 * click event that reads the stored brand name at click time.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductAdapter
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO
import com.telvilia.mobile.common.dto.widget.ModelStatus
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.TrackingKey
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ParentEntityHandler
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductClick
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder
import com.telvilia.mobile.medusa.ServerDriven
import com.telvilia.mobile.medusa.api.action.IAction
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener

class BrandShopNewProductListItemVHFactory : CommonViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // Each cell starts as an empty FrameLayout; its content comes only from the server-driven
        // request made in onBind.
        return VH(FrameLayout(parent.context))
    }

    inner class VH(private val containerView: ViewGroup) : CommonViewHolder(containerView), ParentEntityHandler {
        /**
         * Stays null until handleParentEntity receives a MixedProductGroupEntity; other parent
         * types leave the previous value untouched.
         */
        var brandName: String? = null
            private set

        override fun handleParentEntity(parentEntity: ListItemEntity) {
            if (parentEntity is MixedProductGroupEntity) {
                brandName = parentEntity.header.moreLink?.brandName
            }
        }

        override fun onBind(viewModel: CommonListEntity?) {
            // Fixed at 120 dp wide and full parent height, set again on every bind, replacing any
            // earlier params.
            containerView.layoutParams = ViewGroup.LayoutParams(WidgetUtil.dpToPx(120), ViewGroup.LayoutParams.MATCH_PARENT)
            if (viewModel is ModelStatus) {
                val vo = viewModel.layoutInfo
                val displayItem = viewModel.displayItem

                // If either is missing, no request is made on this bind.
                if (vo != null && displayItem != null) {
                    // The server-driven layout receives these two objects under the keys model and
                    // displayItem.
                    val map = mapOf(
                        "model" to viewModel,
                        "displayItem" to displayItem
                    )

                    // Passing the ModelStatus along lets the click action below decide the target
                    // screen by its concrete type.
                    makeServerDrivenView(viewModel, vo, map)
                }
            }
        }

        private fun makeServerDrivenView(model: ModelStatus, vo: LayoutInfoVO, map: Map<String, Any>) {

            ServerDriven.newRequest()
                .setViewType(vo.viewType)
                .setResourceUrl(vo.resourceUrl)
                .setResourceVersion(vo.resourceVersion)
                .setContext(containerView.context)
                .setTargetView(containerView)
                .setViewGenerationListener(object : ViewGenerationListener {
                    // A failed generation hides the cell rather than leaving an empty 120 dp slot.
                    override fun failToGenerateView(targetView: ViewGroup, e: Exception) {
                        targetView.visibility = View.GONE
                    }

                    override fun success(targetView: ViewGroup, serverDrivenView: View) {
                    }
                })
                .setBindData(ServerDriven.bindData().putAll(map).build())
                .setAction(IAction { _, targetView ->
                    targetView.setOnClickListener { v ->
                        val REFERRER_STORE = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
                        // The cast requires the model to also be a ListItemEntity; otherwise, the
                        // click throws a ClassCastException.
                        val adapter = ProductAdapter(model as ListItemEntity)
                        val builder = BrandShopNewProductClick.newBuilder()
                            .brandName(brandName)
                            .extra(TrackingKey.CURRENT_VIEW.key(), REFERRER_STORE.currentView())

                        // Vitamin products log productId and open the product detail screen with
                        // the source view and a brandShop source type. Any other model logs the
                        // same adapter id as detailId and opens the other detail screen by that
                        // id.
                        if (model is ProductVitaminEntity) {
                            builder.productId(adapter.id)
                            SdpRemoteIntentBuilder.create(model)
                                .sourceView(v)
                                .sourceType("brandShop")
                                .startActivity(v.context)
                        } else {
                            builder.detailId(adapter.id)
                            CoupangDetailRemoteIntentBuilder.create()
                                .productId(adapter.id)
                                .startActivity(v.context)
                        }
                        // Logged after the screen start call, so the event carries whichever id
                        // the branch above set.
                        FluentLogger.getInstance().withData(builder.build()).log()
                    }
                }).request()
        }
    }
}
