/*
 * Supplies list rows for a StickyLinkCategoryGroupEntity. createViewHolder builds a
 * FashionGenderShortcutView from the parent's context and wraps it in a private holder. On bind,
 * the holder hands the entity to the view together with a navigator and a tracking logger obtained
 * through lazyInject.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.dto.StickyLinkCategoryGroupEntity
import com.telvilia.mobile.domain.plp.presentation.view.widget.FashionGenderShortcutView

class FashionGenderShortcutVHFactory :
    CommonViewHolderFactory<StickyLinkCategoryGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<StickyLinkCategoryGroupEntity> {
        val view = FashionGenderShortcutView(parent.context)
        return FashionGenderShortcutViewHolder(view)
    }

    private class FashionGenderShortcutViewHolder(
        private val view: FashionGenderShortcutView
    ) : CommonViewHolder<StickyLinkCategoryGroupEntity>(view) {

        /**
         * Both are kept as Lazy wrappers and passed to the view as such, so resolving them is left
         * to the view's bind.
         */
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()
        private val navigatorLazy by lazyInject<LinkCategoryGroupNavigator>()

        override fun bindItem(entity: StickyLinkCategoryGroupEntity?) {
            // A null entity skips bind entirely, so a reused view keeps whatever content it was
            // last bound with.
            entity?.let {
                view.bind(
                    it, navigatorLazy, trackingLoggerLazy
                )
            }
        }
    }
}
