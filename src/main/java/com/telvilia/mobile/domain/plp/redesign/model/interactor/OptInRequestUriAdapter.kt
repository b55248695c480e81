/*
 * Fills the placeholders of the request's opt-in view URL from the opt-in data and stores the
 * result under optInViewUrl in asyncProductUris, creating that map when it is absent. Nothing
 * happens when the request or its URL is null.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.domain.notification.common.optin.OptInData

class OptInRequestUriAdapter(private val optInData: OptInData) : RequestUriAdapter {
    override fun apply(reqVo: RequestUrisVO?) {
        reqVo?.optInViewUrl?.let {
            val requestUris = reqVo.asyncProductUris ?: mutableMapOf()
            // {lastViewedDate} takes optInData.message and {devicePushStatus} takes
            // optInData.title.
            requestUris["optInViewUrl"] = it.replace("{lastViewedDate}", optInData.message).
            replace("{devicePushStatus}", optInData.title)
            reqVo.asyncProductUris = requestUris
        }
    }
}
