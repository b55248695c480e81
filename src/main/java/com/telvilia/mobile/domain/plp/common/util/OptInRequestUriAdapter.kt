/*
 * Fills the opt-in view URL template with the stored last-viewed date and push status, then stores
 * the result in the async product URI map under optInViewUrl.
 */
package com.telvilia.mobile.domain.plp.common.util

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInData

class OptInRequestUriAdapter(private val optInData: OptInData): RequestUriAdapter {
    override fun rearrange(vo: RequestUrisVO?) {
        // With no template there is nothing to fill, so the map is left untouched.
        val optInViewUrl = vo?.optInViewUrl ?: return

        val optInUriWithParam = optInViewUrl.replace("{lastViewedDate}", optInData.lastViewedDate).replace("{devicePushStatus}", optInData.pushState)

        // Reuses an existing map so its other entries are kept; writing the map back covers the
        // case where it was null.
        val responseUris = vo.asyncProductUris ?: mutableMapOf()
        responseUris["optInViewUrl"] = optInUriWithParam

        vo.asyncProductUris = responseUris
    }
}
