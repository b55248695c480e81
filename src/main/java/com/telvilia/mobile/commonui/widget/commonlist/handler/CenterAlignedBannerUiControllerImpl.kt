/*
 * Routes a back-button click on a banner to the callback given at construction, passing the banner
 * entity along.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.widget.BannerEntity

class CenterAlignedBannerUiControllerImpl(
        private val handle: (BannerEntity) -> Unit
) : CenterAlignedBannerUiController {

    override fun clickBackButton(entity: BannerEntity) {
        handle.invoke(entity)
    }
}
