/*
 * Creates view holders that bind a ProductActionLinkEntity to a ProductDetailActionLinkView. Each
 * holder lazily builds one scoped module store configured with the injected SdpRdsConfig. It also
 * holds a lambda that reads the landing sourceType from the activity-scoped
 * ProductDetailSharedViewModel whenever it is invoked. bindItem hides the view for a null entity.
 * Otherwise it shows the view, sends exposure logs, and hands the store, the provider and the
 * entity to the view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.actions

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkEntity
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreImpl
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class ProductDetailActionLinkVHFactory : CommonViewHolderFactory<ProductActionLinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductActionLinkEntity> {
        return VH(ProductDetailActionLinkView(parent.context), parent)
    }

    inner class VH(
        private val actionLinkView: ProductDetailActionLinkView,
        private val parentView: ViewGroup
    ) : CommonViewHolder<ProductActionLinkEntity>(actionLinkView) {

        /**
         * Resolved only on first access, which happens when scopedModuleStore is first built.
         */
        private val rdsConfig by lazyInject<SdpRdsConfig>()

        /**
         * Built on the first bind and reused for every later bind of this holder.
         */
        private val scopedModuleStore: ProductDetailScopedModuleStoreImpl by lazy {
            ProductDetailScopedModuleStoreImpl().apply {
                this.setRdsConfig(rdsConfig)
            }
        }

        /**
         * Evaluated on each call, not at construction. It returns null if the parent context does
         * not resolve to a ViewModelStoreOwner or if any link in the dataStore chain is null.
         */
        private val sourceTypeProvider: () -> String? = fun(): String? {

            return (ActivityUtil.findActivity(parentView.context) as? ViewModelStoreOwner)
                ?.let { activity -> ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java) }
                ?.dataStore?.landingParam?.sourceType
        }

        override fun bindItem(entity: ProductActionLinkEntity?) {
            // A holder rebound with null is hidden, not left showing stale content.
            if (entity == null) {
                actionLinkView.gone()
                return
            }

            actionLinkView.visible()

            // logDTO is null when the entity cannot be read as ProductActionLinkItemDTO, and it is
            // passed on as it is. The log is sent on every bind, including rebinds.
            val logDTO = entity.getEntity<ProductActionLinkItemDTO>()?.logging
            ComponentLogFacade.sendExposureLogs(logDTO)

            actionLinkView.apply {
                // The store and provider are set before bindEntity, so the view already holds them
                // when it binds the entity.
                this.bindScopedModuleStore(scopedModuleStore)
                this.setSourceTypeProvider(sourceTypeProvider)
                this.bindEntity(entity)
            }
        }
    }
}
