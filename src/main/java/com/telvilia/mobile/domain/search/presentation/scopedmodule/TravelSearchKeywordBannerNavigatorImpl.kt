/*
 * Opens the event banner page for a tapped travel search keyword banner by passing its url and
 * banner id to the search router. No logging or other checks happen here.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.TravelSearchKeywordBannerNavigator
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter

class TravelSearchKeywordBannerNavigatorImpl(
    private val searchRouter: SearchRouter
) : TravelSearchKeywordBannerNavigator {

    override fun landing(data: TravelSearchKeywordBannerEntity) {
        searchRouter.moveToEventBannerPage(data.url, data.bannerId)
    }
}
