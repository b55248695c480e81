/*
 * Checks a decoded intro response for missing or empty fields and reports each one to the
 * validator passed in, without throwing. validate picks out the response type, and two private
 * passes then inspect the section list and the nested service info. Each failure becomes one
 * logException call carrying the logging domain, the request URL as the API name, and an
 * AbnormalResponseException naming the field. The checks are independent, so one response can
 * produce several reports.
 */
package com.telvilia.mobile.domain.intro.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.domain.intro.common.dto.IntroVO
import com.telvilia.mobile.network.HttpRequestVO

class IntroValidationEntry : EcommerceValidationEntry {
    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        vo: Any?,
        request: HttpRequestVO,
        isDebug: Boolean,
        debugLevel: String?
    ) {
        // Only an IntroVO is checked; any other value, null included, passes through with no
        // report.
        when (vo) {
            is IntroVO -> {
                // Both passes always run and report separately; this order only decides the order
                // in which their reports are logged.
                validateHomeSectionList(validator, domain, request.url, vo)
                validateServiceInfo(validator, domain, request.url, vo)
            }
        }
    }

    private fun validateHomeSectionList(
        apiValidator: EcommerceAbnormalApiValidator,
        logDomain: String,
        apiName: String,
        vo: IntroVO
    ) {
        // A null list and an empty list are both reported but pass a different value to
        // getErrorType: null maps to -1 through the elvis operator, and an empty list gives 0.
        vo.homeSectionList?.size.let {
            if ((it ?: -1) <= 0) {
                apiValidator.logException(
                    logDomain, apiName,
                    AbnormalResponseException.create("homeSectionList", getErrorType(it ?: -1))
                )
            }
        }
    }

    private fun validateServiceInfo(
        apiValidator: EcommerceAbnormalApiValidator,
        logDomain: String,
        apiName: String,
        vo: IntroVO
    ) {
        // The checks below run in sequence and none of them stops the others, except for a missing
        // serviceInfo.
        vo.serviceInfo.let {
            if (null == it) {
                apiValidator.logException(
                    logDomain, apiName,
                    AbnormalResponseException.create("serviceInfo", "nil")
                )
                // Nothing beneath serviceInfo can be read when it is null, so this is the only
                // report produced for the whole section.
                return
            }

            // The same length rule as the list above applies here: a null URL is reported with -1,
            // an empty string with 0, and any non-empty string passes.
            it.lowQualityCdnUrl?.length.let { lowCdnUrlLength ->
                if ((lowCdnUrlLength ?: -1) <= 0) {
                    apiValidator.logException(
                        logDomain, apiName,
                        AbnormalResponseException.create("lowCdnUrl", getErrorType(lowCdnUrlLength ?: -1))
                    )
                }
            }

            it.highQualityCdnUrl?.length.let { lowCdnUrlLength ->
                if ((lowCdnUrlLength ?: -1) <= 0) {
                    apiValidator.logException(
                        logDomain, apiName,
                        AbnormalResponseException.create("highCdnUrl", getErrorType(lowCdnUrlLength ?: -1))
                    )
                }
            }

            it.notificationServerInfo.let { notificationServerInfo ->
                if (notificationServerInfo == null) {
                    apiValidator.logException(
                        logDomain, apiName,
                        AbnormalResponseException.create("notificationServerInfo", "nil")
                    )
                    // This leaves only the current let block, so requestUris is still checked when
                    // notificationServerInfo is absent.
                    return@let
                }

                notificationServerInfo.domainUrl?.length.let { domainUrlLength ->
                    if ((domainUrlLength ?: -1) <= 0) {
                        apiValidator.logException(
                            logDomain, apiName,
                            AbnormalResponseException.create("domainUrl", getErrorType(domainUrlLength ?: -1))
                        )
                    }
                }

                notificationServerInfo.landingUrl?.length.let { landingUrlLength ->
                    if ((landingUrlLength ?: -1) <= 0) {
                        apiValidator.logException(
                            logDomain, apiName,
                            AbnormalResponseException.create("landingUrl", getErrorType(landingUrlLength ?: -1))
                        )
                    }
                }
            }

            it.requestUris.let { requestUris ->
                if (requestUris == null) {
                    apiValidator.logException(
                        logDomain, apiName,
                        AbnormalResponseException.create("requestUris", "nil")
                    )
                    // This ends the requestUris block, and since it is the last check it also ends
                    // validation of serviceInfo.
                    return@let
                }

                requestUris.firstReviewNudging?.length.let { firstReviewNudgingLength ->
                    if ((firstReviewNudgingLength ?: -1) <= 0) {
                        apiValidator.logException(
                            logDomain, apiName,
                            AbnormalResponseException.create("firstReviewNudging", getErrorType(firstReviewNudgingLength ?: -1))
                        )
                    }
                }
            }
        }
    }
}
