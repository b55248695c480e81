/*
 * Builds list view holders that show a LinkCategoryEntity as a StickySearchBarView. Each holder
 * gets a LinkCategoryNavigator and a TrackingLogger from the module container found through
 * findModuleContainer, and passes both to the view with the entity on each bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.StickySearchBarView
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger

class RoundedLeftIconSearchBarVHFactory : CommonViewHolderFactory<LinkCategoryEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkCategoryEntity> {
        val context = parent.context
        val searchBarView = StickySearchBarView(context)
        return RoundedLeftIconSearchBarViewHolder(searchBarView)
    }

    private class RoundedLeftIconSearchBarViewHolder(private val searchBarView: StickySearchBarView)
        : CommonViewHolder<LinkCategoryEntity>(searchBarView) {

        /**
         * The createLazy result is wrapped in Kotlin's lazy, and .value is read only in bindItem,
         * so the lookup waits until the first non-null bind.
         */
        private val navigator by lazy {
            createLazy(LinkCategoryNavigator::class, null, null, { findModuleContainer() }, null)
        }

        private val trackingLogger by lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }

        override fun bindItem(entity: LinkCategoryEntity?) {
            // A null entity returns before bind, leaving whatever the search bar last showed.
            entity ?: return
            searchBarView.bind(entity, navigator.value, trackingLogger.value)
        }
    }

}
