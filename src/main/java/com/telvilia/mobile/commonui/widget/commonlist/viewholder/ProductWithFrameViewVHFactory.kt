/*
 * Builds list view holders that show a ProductBaseEntity in a ProductWithFrameCardView. On each
 * bind the holder gives the card a lazily resolved ProductVitaminProxy and binds the entity. It
 * then clears the entity's dirtyFlag, sets a throttled click that opens the landing through a
 * lazily resolved ListItemEntityNavigator, and sends the entity's exposure logs.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductWithFrameCardView

class ProductWithFrameViewVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val view = ProductWithFrameCardView(parent.context)
        return VH(view)
    }

    private class VH(private val cardView: ProductWithFrameCardView) : CommonViewHolder<ProductBaseEntity>(cardView) {

        override fun bindItem(entity: ProductBaseEntity?) {
            cardView.setProxyProvider(vitaminProxyLazy)
            cardView.bind(entity)
            // The flag is reset only after the card has been bound; with a null entity nothing is
            // cleared.
            entity?.dirtyFlag = false
            // The listener is replaced on every bind, so a click always acts on the entity bound
            // last.
            WidgetUtil.setThrottledClickListener(cardView) {
                navigateToLanding(entity, it)
            }

            ComponentLogFacade.sendExposureLogs(entity?.loggingVO)
        }

        // ViewHolder 의 모듈 컨테이너에서 지연 주입
        private val navigatorLazy by lazy {
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }

        /**
         * This is resolved from the holder's module container the first time it is read, then
         * reused on later binds.
         */
        private val vitaminProxyLazy by lazy {
            createLazy(ProductVitaminProxy::class, null, null, { findModuleContainer() }, null)
        }

        private fun navigateToLanding(entity: ProductBaseEntity?, target: Any) {
            // If the navigator cannot be resolved, value is null and the click does nothing.
            navigatorLazy.value?.landing(entity, cardView)
        }
    }
}
