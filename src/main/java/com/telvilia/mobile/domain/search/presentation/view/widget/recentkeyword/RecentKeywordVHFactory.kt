/*
 * Builds the list row that shows recent search keywords: the factory wraps a new
 * RecentKeywordPageV3 in VH, and VH feeds that page on every bind. Binding hands the page a
 * tracking logger and a keyword use-case provider drawn from the module container, applies the
 * entity's style, then clears the padding. Edit-mode changes are passed straight to the page.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProviderProxy

class RecentKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    /**
     * Each call builds a new page from the parent's context, so every holder owns its own page.
     */
    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(RecentKeywordPageV3(parent.context))
    }

    class VH(private val page: RecentKeywordPageV3) : EditableViewHolder<LinkGroupEntity>(page), EventListener {

        // Dependencies are resolved on first use from this holder's scoped module container
        private val trackingLogger by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val useCaseProviderProxy by lazy {
            createLazy(
                RecentKeywordUseCaseProviderProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bind(entity: LinkGroupEntity?) {
            // Passes the wrapper returned by createLazy rather than its value, unlike the provider
            // below, so resolving the logger is left to the page.
            page.setLazyTrackingLogger(trackingLogger)
            // If the proxy resolves to null, the page is given a null provider.
            page.setRecentKeywordUseCaseProvider(useCaseProviderProxy.value?.recentKeywordUseCaseProvider())
            page.bindStyle(entity)
            // Runs after bindStyle, so this row ends up with zero padding on all four sides
            // whatever the entity's style holds.
            page.setPadding(0, 0, 0, 0)
        }

        override fun updateEditMode(editMode: Boolean) {
            page.onEditMode(editMode)
        }
    }
}
