/*
 * Lands a brand shop banner tap by handing the banner's url to SearchRouter.moveWithScheme; this
 * class does no checking of the url itself.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter

class BrandShopBannerNavigatorImpl(
    private val searchRouter: SearchRouter
) : BrandShopBannerNavigator {
    override fun landing(entity: BrandShopBannerEntity) {
        searchRouter.moveWithScheme(entity.url)
    }
}
