/*
 * Checks network responses from the SDP endpoints against the SDP rules and logs each rule failure
 * instead of letting it propagate. validate keeps only URLs that SdpUrlRefiner recognises and then
 * dispatches on the response type. Product details are checked at the root, then page by page,
 * then widget by widget. Each check is wrapped on its own, so an AbnormalResponseException from
 * one rule does not stop the later checks. Failures go to ValidationLogger under "sdp", with the
 * URL split into a path and its parameters.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.HttpRequestVO

class SdpValidationEntry(private val validationLogger: ValidationLogger,
                         private val productDetailRule: SdpProductDetailRule,
                         private val pageRule: SdpProductDetailPageRule,
                         private val add2CartRule: SdpAdd2CartRule,
                         private val urlRefiner: SdpUrlRefiner) : EcommerceValidationEntry {

    /**
     * Widgets are checked only on pages whose type is in this list or is null. Pages of any other
     * type still get the page-level check.
     */
    private val allowedPageTypes = listOf(
            "PAGE_ATF",
            "PAGE_HANDLEBAR",
            "PAGE_FASHION_HANDLEBAR",
            "PAGE_OPTION_PICKER",
            "PAGE_CE_OPTION_PICKER",
            "PAGE_FASHION_OPTION_PICKER")

    /**
     * A null URL, a URL that matches no endpoint, or a response that is neither type returns
     * without any check.
     */
    override fun validate(validator: EcommerceAbnormalApiValidator, domain: String, response: Any?, request: HttpRequestVO, isError: Boolean, errorMessage: String?) {
        request.url?.let { url ->
            if (!urlRefiner.matchesEndpoint(url)) {
                return
            }
            when (response) {
                is ProductDetail -> validateProductDetail(request, response)
                is Add2CartResponse -> validateAdd2Cart(request, response)
            }
        }
    }

    private fun validateProductDetail(vo: HttpRequestVO, detail: ProductDetail) {
        try {
            productDetailRule.check(detail)
        } catch (e: AbnormalResponseException) {
            logError(vo, e)
        }

        // This loop runs even when the root check has already failed. A null pageList yields no
        // page checks.
        detail.pageList?.let { list ->
            list.forEach page@{ page ->
                page?.let {
                    try {
                        pageRule.check(it)
                    } catch (e: AbnormalResponseException) {
                        logError(vo, e)
                    }
                }

                // Null pages are skipped. A page with a null type still has its widgets checked,
                // and the rule factory then receives null.
                if (page == null) return@page
                if (page.page != null && !allowedPageTypes.contains(page.page)) return@page

                page.widgetList?.let {
                    it.forEach { entity ->
                        entity?.let { _entity ->
                            try {
                                // A rule is created for each widget from the page type. Each
                                // failure is logged separately, so a page with three bad widgets
                                // logs three times.
                                SdpEntityRuleFactory.createEntityCommonRule(page.page).check(_entity)
                            } catch (e: AbnormalResponseException) {
                                logError(vo, e)
                            }
                        }
                    }
                }

            }
        }
    }

    private fun validateAdd2Cart(vo: HttpRequestVO, response: Add2CartResponse) {
        try {
            add2CartRule.check(response)
        } catch (e: AbnormalResponseException) {
            logError(vo, e)
        }
    }

    private fun logError(vo: HttpRequestVO, e: AbnormalResponseException) {
        val msgAndParams = vo.url?.split("?")
        var params = msgAndParams?.getOrNull(1) ?: ""
        // Only GET requests append their params, each as "&key=value". For example "a=1" plus a
        // request param b=2 gives "a=1&b=2".
        if (vo.method == HttpMethod.GET) {
            vo.params?.forEach {
                params += "&${it.key}=${it.value}"
            }
        } else if (vo.method == HttpMethod.POST) {
        }

        validationLogger.logException("sdp", msgAndParams?.firstOrNull() ?: "", params, e)
    }
}
