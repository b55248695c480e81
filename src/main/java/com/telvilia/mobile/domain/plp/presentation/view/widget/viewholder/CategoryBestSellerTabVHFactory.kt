/*
 * Creates view holders for the category best-ranking tab. Each one wires a
 * CategoryBestSellerTabView to a shortcut view model and an action proxy, both resolved from the
 * view holder's scoped module container. On each bind the view gets the view model, then the
 * action proxy, then the entity, so both dependencies are in place before the data arrives. Unlike
 * the best-seller factories, this one passes a null entity on to the view instead of skipping it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.dto.CategoryBestRankingTabEntity
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutActionProxy
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutViewModelProvider
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.CategoryBestSellerTabView

class CategoryBestSellerTabVHFactory : CommonViewHolderFactory<CategoryBestRankingTabEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CategoryBestRankingTabEntity> {
        val view = CategoryBestSellerTabView(parent.context)
        return VH(view)
    }

    class VH(private val view: CategoryBestSellerTabView) : CommonViewHolder<CategoryBestRankingTabEntity>(view) {
        // Both dependencies are resolved from the scoped module container of this view holder on first use
        private val shortcutActionProxyLazy = lazy {
            createLazy(
                CategoryShortcutActionProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        /**
         * This is resolved on its own lazy, so the view model provider is looked up only at the
         * first bind, and independently of the action proxy.
         */
        private val viewModelProviderLazy = lazy {
            createLazy(
                CategoryShortcutViewModelProvider::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(entity: CategoryBestRankingTabEntity?) {
            // provideViewModel runs on every bind. If the provider resolves to null, the view gets
            // a null view model.
            view.setShortcutViewModel(viewModelProviderLazy.value.value?.provideViewModel())
            view.setShortcutActionProxy(shortcutActionProxyLazy.value.value)
            // The entity is forwarded even when null, so the view decides what an empty tab shows.
            view.setEntity(entity)
        }
    }
}
