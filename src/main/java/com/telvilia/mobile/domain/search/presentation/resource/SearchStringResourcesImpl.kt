/*
 * Maps search string keys to localized text from the Android Resources passed in, and maps key
 * names back to keys. getFromName turns a stored name into a SearchStrings value, and getString
 * resolves that value to text. The five fixed messages are read once, when the object is built.
 */
package com.telvilia.mobile.domain.search.presentation.resource

import android.content.res.Resources
import com.telvilia.mobile.commonui.R

class SearchStringResourcesImpl(private val resources: Resources) : SearchStringResources {

    /**
     * Because this when has no else branch and is used as the return value, adding a SearchStrings
     * value will not compile until a branch is added here.
     */
    override fun getString(strings: SearchStrings?): String {
        // A null key yields an empty string. That is what an unknown name from getFromName ends up
        // as.
        if (strings == null) {
            return ""
        }
        return when (strings) {
            SearchStrings.MOVE -> resources.getString(R.string.move)
            SearchStrings.COUPANG_DETAIL_TEXT_ADD_TO_CART_POPUP -> resources.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup)
            SearchStrings.COUPANG_DETAIL_TEXT_REMOVE_TO_CART_SNACK_BAR -> resources.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_remove_cart_popup)
        }
    }

    /**
     * Only exact, case-sensitive name matches resolve; null or any other text returns null.
     */
    override fun getFromName(fromName: String?): SearchStrings? {
        return when (fromName) {
            "MOVE" -> SearchStrings.MOVE
            "COUPANG_DETAIL_TEXT_ADD_TO_CART_POPUP" -> SearchStrings.COUPANG_DETAIL_TEXT_ADD_TO_CART_POPUP
            "COUPANG_DETAIL_TEXT_REMOVE_TO_CART_SNACK_BAR" -> SearchStrings.COUPANG_DETAIL_TEXT_REMOVE_TO_CART_SNACK_BAR
            else -> null
        }
    }

    /**
     * These values are read at construction, so a later locale change is not reflected in an
     * existing instance.
     */
    override val msgSearchText04: String = resources.getString(R.string.msg_search_text04)
    override val requestFail: String = resources.getString(R.string.request_fail)
    override val clickQuerySubstitutionReject: String = resources.getString(com.telvilia.mobile.common.R.string.click_query_substitution_reject)
    override val clickQuerySuggestion: String = resources.getString(com.telvilia.mobile.common.R.string.click_query_suggestion)
    override val clickSearchRcmdKeyword: String = resources.getString(com.telvilia.mobile.common.R.string.click_search_rcmd_keyword)

}
