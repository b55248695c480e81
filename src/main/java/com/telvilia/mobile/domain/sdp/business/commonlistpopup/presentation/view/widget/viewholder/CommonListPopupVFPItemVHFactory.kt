/*
 * Renders a product row with a cart toggle button. VH wraps the bound entity in DisplayItemData,
 * fills the item view with it and sends exposure logs. When the entity is a ProductVitaminEntity
 * with a product, the button's listener adds or removes the product through the proxy, depending
 * on whether the button is selected at click time. A click anywhere on the row logs and lands
 * through the navigator. Both the proxy and the navigator are delegated through inject and are
 * nullable, so when either is null its click only logs.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopupVFPItem
import com.telvilia.mobile.domain.sdp.interfaces.scopedmodule.CommonListPopupVfpProxy

class CommonListPopupVFPItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val item = CommonListPopupVFPItem(parent.context)
        return VH(item)
    }

    inner class VH(product: CommonListPopupVFPItem) : CommonViewHolder<ProductBaseEntity>(product) {
        private val item: CommonListPopupVFPItem = product

        private val navigator: ListItemEntityNavigator? by inject<ListItemEntityNavigator>()

        private val proxy: CommonListPopupVfpProxy? by inject<CommonListPopupVfpProxy>()

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity binds nothing and sends no log.
            entity?.let {
                val data = DisplayItemData(it)
                item.bindProduct(data)
                ComponentLogFacade.sendExposureLogs(data.logging)
                (entity as? ProductVitaminEntity)?.product?.run {
                    item.bindButton(this, data, View.OnClickListener { view ->
                        val selected = this.isBottomButtonSelected
                        if (selected) {
                            ComponentLogFacade.sendClickLogs(data.infoLink?.loggingVO)
                            // This cast of the bound entity holds, because the listener is only
                            // set after the ProductVitaminEntity check above.
                            proxy?.actionVfpRemoveToCart(it as ProductVitaminEntity)
                        } else {
                            ComponentLogFacade.sendClickLogs(data.secondaryLink?.loggingVO)
                            proxy?.actionVfpAddToCart(it as ProductVitaminEntity)
                        }
                    })
                }

                // The row click is registered through ClickHookDispatcher. It logs with the same
                // data.logging used for the exposure log, then lands with the entity and the item
                // view.
                ClickHookDispatcher.setOnClickListener(item, View.OnClickListener {
                    ComponentLogFacade.sendClickLogs(data.logging)
                    navigator?.landing(entity, item)
                })
            }
        }
    }
}
