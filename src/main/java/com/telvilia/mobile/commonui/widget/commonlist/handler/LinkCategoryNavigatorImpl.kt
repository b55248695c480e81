/*
 * Sends a category link to the search home screen through the global dispatcher, using the context
 * that the provider returns at call time.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher

class LinkCategoryNavigatorImpl(
        private val contextProvider: ContextProvider,
        private val globalDispatcher: GlobalDispatcher)
    : LinkCategoryNavigator {

    override fun landing(entity: LinkCategoryEntity, source: String?, trackId: String?) {
        // When the provider has no context, the landing is dropped without any error.
        contextProvider.context?.let {
            globalDispatcher.moveToSearchHome(it, entity.category, null, source, trackId)
        }
    }
}
