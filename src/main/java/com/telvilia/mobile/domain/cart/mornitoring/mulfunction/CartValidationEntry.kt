/*
 * Routes each cart API response to the rule for its type and turns a thrown
 * AbnormalResponseException into a ValidationLogger report. validate picks the rule from the
 * response's runtime type, and the three selection and merge DTOs reuse the total summary rule
 * through their totalSummary. Each check method catches only that exception and hands it, with the
 * request, to logFailure. Responses of any other type, and requests without a URL, are not
 * checked.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectItemDTO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.HttpRequestVO
import com.google.gson.Gson

/**
 *  장바구니 API 이상 케이스 validation util
 */
class CartValidationEntry(
    private val validationLogger: ValidationLogger,
    private val cartPageRule: CartPageRule,
    private val cartTotalSummaryRule: CartTotalSummaryRule,
    private val validateCartRule: ValidateCartRule
) : EcommerceValidationEntry {
    /* 1. 장바구니 페이지 API 이상 케이스 validation 확인 */
    private fun checkCartPage(request: HttpRequestVO, vo: CartPageVO) {
        // Only AbnormalResponseException is caught; any other exception from a rule leaves this
        // method.
        try {
            cartPageRule.check(vo)
        } catch (e: AbnormalResponseException) {
            logFailure(request, e)
        }
    }

    /* 2. 장바구니 Total Summary API 이상 케이스 validation 확인 */
    private fun checkTotalSummary(request: HttpRequestVO, vo: CartTotalSummary?) {
        // A DTO carrying no totalSummary is skipped rather than treated as abnormal.
        if (vo == null) {
            return
        }
        try {
            cartTotalSummaryRule.check(vo)
        } catch (e: AbnormalResponseException) {
            logFailure(request, e)
        }
    }

    private fun logFailure(request: HttpRequestVO, e: AbnormalResponseException) {
        // The fixed string held in isPostbody goes out as the first argument of every report.
        val isPostbody = "cart"
        // Only a POST with a non-null body sends that body, serialized to JSON with Gson; any
        // other method reports a null body.
        val body = if (request.method == HttpMethod.POST) {
            val jsonBody = request.body
            jsonBody?.let { Gson().toJson(jsonBody) }
        } else {
            null
        }
        // request.url is non-null here, because validate returns before any check when the URL is
        // null.
        validationLogger.logException(isPostbody, request.url, body, e)
    }

    /* 3. validation API 이상 케이스 validation 확인 */
    private fun checkValidateCart(request: HttpRequestVO, vo: ValidateCartVO) {
        try {
            validateCartRule.check(vo)
        } catch (e: AbnormalResponseException) {
            logFailure(request, e)
        }
    }

    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        responseData: Any?,
        request: HttpRequestVO,
        isFromStatusResponse: Boolean,
        statusCode: String?
    ) {
        if (request.url == null) {
            return // url이 없는 요청은 검증하지 않음
        }
        // Dispatch is by runtime type, and only the first matching branch runs.
        when (responseData) {
            is CartPageVO -> checkCartPage(request, responseData)
            is CartTotalSummary -> checkTotalSummary(request, responseData)
            is CartSelectItemDTO -> checkTotalSummary(request, responseData.totalSummary)
            is CartSelectAllV3DTO -> checkTotalSummary(request, responseData.totalSummary)
            is CartMergeQuantityDTO -> checkTotalSummary(request, responseData.totalSummary)
            is ValidateCartVO -> checkValidateCart(request, responseData)
            else -> {}
        }
    }

    override fun getErrorType(statusCode: Int): String {
        return super.getErrorType(statusCode)
    }
}
