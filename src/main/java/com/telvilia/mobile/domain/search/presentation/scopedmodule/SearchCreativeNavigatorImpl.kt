/*
 * Handles taps on advertising creatives in search. Product creatives open a detail page through
 * the view model; every other type follows the creative's landing url through SearchRouter.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract
import com.telvilia.mobile.domain.search.util.toClickedView

class SearchCreativeNavigatorImpl(
    private val presenter: SearchContract.SearchRedesignViewModelContract,
    private val searchRouter: SearchRouter
) : CreativeNavigator {

    override fun landing(entity: CreativeEntity, view: View) {
        // The type match is exact and case-sensitive, so a null type or any other value takes the
        // url branch.
        if ("PRODUCT" == entity.type) {
            presenter.moveToDetailPage(
                view.toClickedView(),
                entity,
                true, false,
                null,
                null,
                null
            )
        } else {
            // landingUrl is passed as is; this class does no check on it.
            searchRouter.handleUrl(entity.landingUrl)
        }
    }
}
