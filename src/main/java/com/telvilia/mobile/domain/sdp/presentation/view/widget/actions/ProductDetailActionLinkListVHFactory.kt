/*
 * Builds list view holders that each wrap a newly created ProductDetailActionLinkListView. Binding
 * hides the view for a null item; otherwise it shows the view, sends exposure logs, and passes it
 * a provider that reads the landing source type from the activity-scoped
 * ProductDetailSharedViewModel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.actions

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkListEntity
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkListItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/** SDP 액션 링크 리스트 VH 팩토리. */
class ProductDetailActionLinkListVHFactory : CommonViewHolderFactory<ProductActionLinkListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductActionLinkListEntity> {
        return VH(ProductDetailActionLinkListView(parent.context), parent)
    }

    class VH(
        private val view: ProductDetailActionLinkListView,
        private val parent: ViewGroup
    ) : CommonViewHolder<ProductActionLinkListEntity>(view) {
        /**
         * The lookup runs on every call, so it reads the store as it is at that moment. It yields
         * null when the parent's context does not resolve to an activity that is a
         * ViewModelStoreOwner, or when no landing parameter is set.
         */
        private val sourceTypeProvider: () -> String? = suspend@{
            val store = (ActivityUtil.findActivity(parent.context) as? ViewModelStoreOwner)
                ?.let { ViewModelProvider(it)[ProductDetailSharedViewModel::class.java].dataStore }
                ?: return@suspend null

            store.landingParam?.sourceType
        }

        override fun bindItem(item: ProductActionLinkListEntity?) {
            if (item == null) {
                view.setGone()
                return
            }
            view.setVisible()

            // The cast throws if entity holds a non-null value of another type; a null entity
            // passes and gives null logging.
            val dto = item.entity as ProductActionLinkListItemDTO?
            ComponentLogFacade.sendExposureLogs(dto?.logging)
            // The provider is assigned before bindEntity runs, so it is already in place during
            // binding.
            view.sourceTypeProvider = sourceTypeProvider
            view.bindEntity(item)
        }
    }
}
