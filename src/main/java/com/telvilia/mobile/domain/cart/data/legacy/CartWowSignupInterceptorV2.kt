/*
 * Adds sign-up benefit query parameters to app-scheme actions found in cart benefit and summary
 * view objects. Each public apply method walks its object's optional buttons and message boxes.
 * For each action found, applyBenefitParams rewrites the scheme in place. A scheme changes only
 * when its nested "url" query parameter points at a path that begins with
 * "/m/loyalty/sign-up/intro"; any other action is left as it was.
 */
package com.telvilia.mobile.domain.cart.data.legacy

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.cart.dto.SummarySection

/** LEGACY: RDS ContainerButtonVO / MessageBoxVO / BottomSheetContainerVO 참조. */
class CartWowSignupInterceptorV2 {

    /**
     * Mutates the scheme on the action's data object. Actions whose data is another type, or whose
     * scheme is not eligible, stay unchanged.
     */
    private fun applyBenefitParams(vo: ActionVO, params: Map<String, Any>) {
        val coupangSchemeVO = (vo.data as? CoupangSchemeVO) ?: return
        val newScheme = addBenefitParamsToUrl(coupangSchemeVO.scheme, params) ?: return
        coupangSchemeVO.scheme = newScheme
    }

    // scheme 내 url 파라미터에 파라미터 추가
    fun addBenefitParamsToUrl(scheme: String?, signUpBenefitParams: Map<String, Any>): String? {
        // Every ineligible case returns null rather than the input, and applyBenefitParams treats
        // null as "leave unchanged".
        if (scheme == null) return null

        val parsedScheme = UriProxy.parse2(scheme)
        // The target page sits inside the "url" query parameter of the outer scheme, so that value
        // is parsed as its own URI.
        val url = parsedScheme.getQueryParameter("url") ?: return null
        val parsedUrl = UriProxy.parse2(url)
        val path = parsedUrl.path

        if (path == null || !path.startsWith("/m/loyalty/sign-up/intro")) return null

        val newUrlBuilder = parsedUrl.buildUpon()
        // Each value is converted with toString and appended, so a key already present in the
        // inner url gets a second occurrence.
        for ((key, value) in signUpBenefitParams) {
            newUrlBuilder.appendQueryParameter(key, value.toString())
        }
        val newUrl = newUrlBuilder.build()

        // Only the "url" parameter of the outer scheme is swapped for the extended inner url; the
        // other outer parameters are rebuilt alongside it.
        return parsedScheme.replaceQueryParameter("url", newUrl.toString()).toString()
    }

    // UriProxy 전용 replaceQueryParameter
    private fun UriProxy.replaceQueryParameter(key: String, newValue: String): UriProxy {
        // Clears the whole query, then re-appends each parameter name, using newValue for the
        // matching key and the existing value for all others.
        val builder = this.buildUpon().clearQuery()
        for (paramKey in this.getQueryParameterNames()) {
            val value = if (key == paramKey) newValue else this.getQueryParameter(paramKey)
            builder.appendQueryParameter(paramKey, value)
        }
        return builder.build()
    }

    /** LEGACY: CartWowBenefitVO(RDS wow shape) 의 액션에 가입 파라미터 부착. */
    fun applyToWowBenefits(vo: CartWowBenefitVO?, signUpBenefitParams: Map<String, Any>) {
        // The benefit list and each entry in it may be null; only entries that have a footer
        // button action are rewritten.
        vo?.benefits?.forEach { wowBenefit ->
            val action = wowBenefit?.footerButton?.action
            if (action != null) {
                applyBenefitParams(action, signUpBenefitParams)
            }
        }

        // The discount bottom sheet's positive button is handled separately from the benefits
        // list, so it is rewritten even when that list is null.
        vo?.wowDiscountBottomSheet?.positiveButton?.action.let { action ->
            if (action != null) {
                applyBenefitParams(action, signUpBenefitParams)
            }
        }
    }

    /** LEGACY: SummarySection(RDS shape) 의 요약 섹션에 가입 파라미터 부착. */
    fun applyToPreviewDiscount(vo: SummarySection?, signUpBenefitParams: Map<String, Any>) {
        // A null anywhere along this chain leaves the summary untouched.
        val action = vo?.wowPreviewDiscount?.containerButton?.action
        if (action != null) {
            applyBenefitParams(action, signUpBenefitParams)
        }
    }

    fun applyToPreviewDetails(vo: SummarySection?, signUpBenefitParams: Map<String, Any>) {
        // The discount-details positive button and the floating message box action are checked
        // separately, so either one can change without the other.
        vo?.previewDiscountDetails?.positiveButton?.action.let { action ->
            if (action != null) {
                applyBenefitParams(action, signUpBenefitParams)
            }
        }

        vo?.wowFloatingMessageBox?.action.let { action ->
            if (action != null) {
                applyBenefitParams(action, signUpBenefitParams)
            }
        }
    }
}
