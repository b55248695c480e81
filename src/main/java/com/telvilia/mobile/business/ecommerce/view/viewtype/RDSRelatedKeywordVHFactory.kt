/*
 * Creates the list view holders for related-keyword items. Each holder wraps a new
 * RDSRelatedKeywordView, and each bind hands that view a lazy KeywordLinkNavigator, the entity and
 * an accessibility label. The navigator is looked up through the module container found from the
 * holder, and the holder builds that lookup once and keeps it.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.business.ecommerce.view.widget.keyword.RDSRelatedKeywordView
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.itemContext

class RDSRelatedKeywordVHFactory : CommonViewHolderFactory<KeywordLinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<KeywordLinkEntity> {
        val view = RDSRelatedKeywordView(parent.context)

        return VH(view)
    }

    class VH(relatedKeywordView: RDSRelatedKeywordView) : CommonViewHolder<KeywordLinkEntity>(relatedKeywordView) {

        private val keywordView: RDSRelatedKeywordView = relatedKeywordView

        // The navigator's own lazy is created only on first bind.
        private val navigatorLazy: Lazy<Lazy<KeywordLinkNavigator>> = lazy {
            createLazy(this, KeywordLinkNavigator::class, null, null, { findModuleContainer(this) }, null)
        }

        private fun getNavigatorLazy(): Lazy<KeywordLinkNavigator> {
            return navigatorLazy.value
        }

        override fun bindItem(entity: KeywordLinkEntity?) {
            // navigatorLazy caches its result, so every bind assigns the same Lazy instance; the
            // view decides when to read the navigator from it.
            keywordView.lazyKeywordLinkNavigator = getNavigatorLazy()
            // A null entity is passed through to the view unchanged.
            keywordView.data = entity
            // The label is the same fixed string for every item and does not depend on the entity.
            keywordView.contentDescription = itemContext.getString(R.string.content_description_related_keyword)
        }
    }
}
