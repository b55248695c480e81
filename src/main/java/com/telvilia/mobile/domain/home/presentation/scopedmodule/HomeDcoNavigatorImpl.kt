/*
 * Passes a dynamic template ad's landing request, with its type, to the home navigator's
 * updateAdvertisement; when no navigator was supplied the call does nothing.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import com.telvilia.mobile.domain.advertising.common.scopedmodule.DcoNavigator
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.home.presentation.navigation.HomeNavigator

class HomeDcoNavigatorImpl(
    private val navigator: HomeNavigator?
) : DcoNavigator {

    override fun landing(type: String?, entity: DynamicTemplateEntity) {
        navigator?.updateAdvertisement(type, entity)
    }

}
