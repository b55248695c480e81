/*
 * Holds autocomplete session state and turns data-source responses into AutoCompleteResponseVO
 * objects for the typed-keyword and recent-keyword screens. getAutoCompleteData maps each keyword
 * request without caching it, while getRecentKeywordStyle keeps its last successful result and
 * reuses it until a refresh is forced. A separate queue records up to five recent inputs.
 * getLastKeywords turns that queue into a comma-joined string, which callers can pass back as the
 * lastInputs argument of getAutoCompleteData.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.autocomplete

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.prepareEntityForAutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.data.datasource.autocomplete.AutoCompleteDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository
import com.telvilia.mobile.domain.search.dto.AutoCompleteResponseVO
import com.telvilia.mobile.domain.search.dto.HorizontalVisualGuidedSearchEntity
import com.telvilia.mobile.domain.search.dto.ModularAutoComplete
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.callback.InterceptorFactory
import io.reactivex.rxjava3.core.Single
import java.util.ArrayDeque
import java.util.Deque

/**
 * Apart from cachedResponseVO and lastInputQueue, none of the fields below is read or written by
 * these methods; callers set and read them as shared session state.
 */
public class AutoCompleteRepositoryImpl public constructor(
    private val autoCompleteDataSource: AutoCompleteDataSource
) : AutoCompleteRepository {

    public override var autoCompletedRequestId: String? = null
    public override var categoryLinks: List<LinkGroupEntity>? = null
    public override var autoCompletedKeyword: String? = null
    public override var autoCompletedKeywordIndex: Int = 0
    public override var autoCategoryLinksKeywordStartIndex: Int = 0
    public override var autoCompletedKeywordType: AutoComplete.Type? = null
    public override var lastAutocompleteResponseVO: AutoCompleteResponseVO? = null
    public override var hasAutocompleteRecentKeywords: Boolean = false
    public override var recentKeywordsLiteralsShown: String? = null
    public override var autoCompleteKeywordLiteralsShown: String? = null
    public override var isAutocompleteRecentKeywordActive: Boolean = false
    // Last recent-keyword response, reused unless a refresh is forced
    private var cachedResponseVO: AutoCompleteResponseVO? = null
    public override var hasRlux: Boolean = false
    public override var hasBrandShop: Boolean? = null
    public override var hasOfficialBrand: Boolean? = null
    public override var hasFashionBrand: Boolean? = null
    public override var hasPremiumBrand: Boolean? = null
    public override var isPremiumBrandShopEligible: String? = null
    public override var hasFarfetch: Boolean = false
    public override var officialBrandShopExposureCase: String? = null
    public override var brandId: String? = null
    public override var autoCompleteAttributeEvents: List<TextAttributeVO?>? = emptyList()
    /**
     * Newest input sits at the head; updateLastInputs caps the size at five and strips commas, so
     * the comma-joined form stays unambiguous.
     */
    private val lastInputQueue: Deque<String> = ArrayDeque()
    public override var brandList: List<HorizontalVisualGuidedSearchEntity?> = emptyList()

    public override fun clearLastInputs(): Unit {
        lastInputQueue.clear()
    }

    public override fun getAutoCompleteData(
        keyword: String,
        lastInputs: String,
        selectedCategoryId: String?,
        selectedAutocompleteKeywords: PreSelectedFilter?,
        interceptorFactory: InterceptorFactory?,
        categoryKeywordsList: List<String?>?
    ): Single<AutoCompleteResponseVO> {
        // Maps the raw response without caching it. A missing autocomplete list becomes empty, a
        // missing type becomes UNKNOWN, and the response keyword is replaced by the requested one.
        return autoCompleteDataSource.getAutoCompleteBasedOn(keyword, lastInputs, selectedCategoryId, categoryKeywordsList, selectedAutocompleteKeywords, interceptorFactory).map { response ->
            val rdata = response.getRdata()
            val list: List<AutoCompleteVO> = rdata.getAutoCompletes() ?: mutableListOf()
            rdata.setKeyword(keyword)
            val type: AutoComplete.Type = rdata.getType() ?: AutoComplete.Type.UNKNOWN
            for (vo: AutoCompleteVO in list) {
                // Modular entries are prepared in place before wrapping, so the returned list
                // holds already-prepared entities.
                if (AutoComplete.Type.MODULAR_AUTO_COMPLETE == vo.getType()) {
                    (vo as ModularAutoComplete).getEntity().prepareEntityForAutoComplete()
                }
            }
            // Weblogs are kept here, but the search bar hint slot is always null; only the
            // recent-keyword mapping fills it.
            AutoCompleteResponseVO(rdata.getRequestId(), list, rdata.getPastViewedProductsVO(), keyword, type, rdata.getRecentKeywordStyle(), rdata.getRecentKeywordViewType(), rdata.getRecentKeywordExpandStyle(), null, rdata.getSuggestedKeywords(), rdata.getVisualGuidedSearch(), rdata.getWeblog(), rdata.getPopularityWeblog(), rdata.getOfficialBrandShopExposureCase(), rdata.getBrandId())
        }
    }

    public override fun getLastKeywords(): String {
        return StringUtil.join(lastInputQueue, ",")
    }

    public override fun getRecentKeywordStyle(
        isForceRefresh: Boolean,
        interceptorFactory: InterceptorFactory?,
        selectedAutocompleteKeywords: PreSelectedFilter?
    ): Single<AutoCompleteResponseVO> {
        // A cached response is returned without a network call unless isForceRefresh is true; the
        // first call always fetches because the cache starts null.
        if (!isForceRefresh && cachedResponseVO != null) {
            return cachedResponseVO?.let { Single.just(it) } ?: run { Single.error(NullPointerException("autoCompleteResponseVO is null")) }
        }
        // The keyword is fixed to an empty string, the type is always RECENT_KEYWORD and both
        // weblog slots are null; doOnSuccess updates the cache only on success, so a failed fetch
        // leaves the earlier cached value in place.
        return autoCompleteDataSource.getRecentKeywordStyle(interceptorFactory, selectedAutocompleteKeywords).map { response ->
            val rdata = response.getRdata()
            rdata.setKeyword("")
            AutoCompleteResponseVO(rdata.getRequestId(), rdata.getAutoCompletes() ?: mutableListOf(), rdata.getPastViewedProductsVO(), "", AutoComplete.Type.RECENT_KEYWORD, rdata.getRecentKeywordStyle(), rdata.getRecentKeywordViewType(), rdata.getRecentKeywordExpandStyle(), rdata.getSearchBarHint(), rdata.getSuggestedKeywords(), rdata.getVisualGuidedSearch(), null, null, rdata.getOfficialBrandShopExposureCase(), rdata.getBrandId())
        }.doOnSuccess { cachedResponseVO = it }
    }

    /**
     * Example: inputs k1 through k6 leave the queue as k6, k5, k4, k3, k2; adding the sixth drops
     * the oldest, k1, from the tail. Duplicates are not removed.
     */
    public override fun updateLastInputs(keyword: String): Unit {
        var keyword = keyword
        // Commas are removed because getLastKeywords uses a comma as the separator; for example,
        // "a,b" is stored as "ab".
        keyword = if (keyword.contains(",")) keyword.replace(",", "") else keyword
        lastInputQueue.addFirst(keyword)
        if (lastInputQueue.size > 5) {
            lastInputQueue.removeLast()
        }
    }
}
