/*
 * Builds the recent-keyword list row on RluxRecentKeywordPage instead of RecentKeywordPageV3. Its
 * holder binds the same way as the one in RecentKeywordVHFactory, handing over the logger and the
 * use-case provider and then the style. The difference is padding: rather than zeroing it, it
 * takes the four spaces from the entity's StyleVO and converts each with Dp.holderToPixels.
 * Edit-mode changes go straight to the page.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProviderProxy
import com.telvilia.mobile.foundation.util.view.Dp

class RluxRecentKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(RluxRecentKeywordPage(parent.context))
    }

    class VH(private val page: RluxRecentKeywordPage) : EditableViewHolder<LinkGroupEntity>(page), EventListener {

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
            // Hands over the createLazy wrapper itself, not its value, so the page decides when
            // the logger is looked up.
            page.setLazyTrackingLogger(trackingLogger)
            // A null proxy value means the page receives a null provider.
            page.setRecentKeywordUseCaseProvider(useCaseProviderProxy.value?.recentKeywordUseCaseProvider())
            page.bindStyle(entity)

            // When the entity or its style is null, setPadding is skipped and the page's current
            // padding is left as it is, unlike the other factory, which always zeroes it.
            if (entity != null) {
                val styleVO: StyleVO? = entity.getStyle()
                if (styleVO != null) {
                    // Each StyleVO space is a dp amount converted to pixels through this holder,
                    // for example a leftSpace of 8 on a density-2 screen becomes 16 px. The
                    // arguments follow setPadding's left, top, right, bottom order.
                    page.setPadding(
                        Dp.holderToPixels(this, styleVO.leftSpace),
                        Dp.holderToPixels(this, styleVO.topSpace),
                        Dp.holderToPixels(this, styleVO.rightSpace),
                        Dp.holderToPixels(this, styleVO.bottomSpace)
                    )
                }
            }
        }

        override fun updateEditMode(editMode: Boolean) {
            page.onEditMode(editMode)
        }
    }
}
