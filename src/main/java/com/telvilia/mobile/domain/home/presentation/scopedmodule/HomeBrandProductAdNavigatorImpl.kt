/*
 * Handles a click on a brand product ad by logging a creative click for the main creative and,
 * when present, the first sub creative through the optional home navigator, then opening the main
 * creative's landing URL through the scheme handler.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.domain.advertising.common.scopedmodule.BrandProductAdNavigator
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.home.presentation.navigation.HomeNavigator

class HomeBrandProductAdNavigatorImpl(
    private val contextProvider: ContextProvider,
    private val navigator: HomeNavigator?,
    private val schemeHandler: SchemeHandler
) : BrandProductAdNavigator {

    override fun landing(entity: BrandProductAdEntity?) {
        // A null entity does nothing at all, while a null navigator skips only the click logs and
        // the URL is still handled.
        entity ?: return

        navigator?.logCreativeClick(entity.mainCreative.loggingVO)
        if (entity.subCreatives.isNotEmpty()) {
            navigator?.logCreativeClick(entity.subCreatives[0].loggingVO)
        }

        schemeHandler.handleUrl(contextProvider.getContext(), entity.mainCreative.landingUrl)
    }

}
