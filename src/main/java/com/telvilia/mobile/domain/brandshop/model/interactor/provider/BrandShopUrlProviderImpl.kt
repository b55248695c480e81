/*
 * Turns BrandShopUrlParams into a request URL string: provide picks the search builder, the
 * collection builder, or the section builder for every other page type. Each builder takes a base
 * template and fills its placeholders. The section and search URLs use the section URI from intent
 * data, and the collection URL uses the collection URI from NetworkSharedPref. A
 * PlpUrlParamsBuilder then adds the next-page key and filter. Section and search URLs also get
 * filterVersion and fallbackKeyword, but only when isNextLoad is false. A missing template, a
 * missing builder or a params object of another type yields an empty string.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor.provider

import android.net.Uri
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.UrlProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.foundation.util.UrlUtil

class BrandShopUrlProviderImpl(
    private val intentData: BrandShopIntentData,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
) : UrlProvider {

    /**
     * filterVersion=V2 파라미터와, 값이 있으면 fallbackKeyword 파라미터를 추가합니다.
     */
    private fun Uri.Builder.appendFilterParams(fallbackKeyword: String?): Uri.Builder {
        appendQueryParameter("filterVersion", "V2")
        // Null and empty keywords are both skipped, so "" adds nothing while "abc" adds
        // fallbackKeyword=abc.
        fallbackKeyword
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                appendQueryParameter("fallbackKeyword", it)
            }

        // The builder is changed in place and returned for chaining, so callers inside apply can
        // ignore the result.
        return this
    }

    private fun buildSectionUrl(params: BrandShopUrlParams?): String {
        // Without a section request URI, no URL can be built and the empty string is returned.
        val sectionRequestUri = intentData.sectionRequestUri ?: return ""

        // newUrlParamsBuilder may return null, and then the whole chain falls through to "".
        return urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java)
            ?.let { urlParamsBuilder ->
                Uri.parse(
                    urlParamsBuilder.setBaseUrl(sectionRequestUri)
                        .setNextPageKey(params?.nextPageKey)
                        .setFilter(params?.targetFilter)
                        .url
                )
                    .buildUpon()
                    .apply {
                        // Only an explicit false adds the filter params; null params or a null
                        // isNextLoad skip them, so paging requests carry no filterVersion.
                        if (params?.isNextLoad == false) {
                            appendFilterParams(params.fallbackKeyword)
                        }
                    }
                    .build()
                    .toString()
            }
            ?: ""

    }

    private fun buildCollectionUrl(params: BrandShopUrlParams?): String {
        // Unlike the section and search URLs, the collection URL is built from the template stored
        // in network shared preferences.
        val brandShopCollection = NetworkSharedPref.getRequestUris().brandShopCollection ?: return ""
        // Each null field becomes an empty value, so codeId=null turns "{codeId}" into "", and
        // placeholders missing from the template are simply not touched.
        val url = brandShopCollection
            .replace("{codeId}", params?.codeId.orEmpty())
            .replace("{type}", params?.type.orEmpty())
            .replace("{sortType}", params?.sortType.orEmpty())
            .replace("{componentId}", params?.componentId.orEmpty())
            .replace("{preview}", params?.previewChecked.orEmpty())


        // Collection URLs never receive filterVersion or fallbackKeyword.
        return urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java)
            ?.setBaseUrl(url)
            ?.setNextPageKey(params?.nextPageKey)
            ?.setFilter(params?.targetFilter)
            ?.url
            .orEmpty()
    }

    private fun buildSearchUrl(params: BrandShopUrlParams?): String {
        val sectionRequestUri = intentData.sectionRequestUri ?: return ""
        // The keyword is URL-encoded before substitution so that characters such as spaces cannot
        // break the URL.
        val keyword: String = UrlUtil.encodeURL(params?.searchKeyword)
        // Search reuses the section request URI as its template and fills the {keyword}
        // placeholder in it.
        val url = sectionRequestUri.replace("{keyword}", keyword)

        // Only search URLs call showSearchFilter("show") in addition to the shared paging and
        // filter values.
        return urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java)
            ?.let { urlParamsBuilder ->
                Uri.parse(
                    urlParamsBuilder.setBaseUrl(url)
                        .setNextPageKey(params?.nextPageKey)
                        .setFilter(params?.targetFilter)
                        .showSearchFilter("show")
                        .url
                )
                    .buildUpon()
                    .apply {
                        if (params?.isNextLoad == false) {
                            appendFilterParams(params.fallbackKeyword)
                        }
                    }
                    .build()
                    .toString()
            }
            ?: ""

    }

    override fun provide(params: UrlParams?): String {
        // The safe cast makes null or any other UrlParams type produce "".
        val brandShopUrlParams: BrandShopUrlParams? = params as? BrandShopUrlParams
        return brandShopUrlParams?.let { urlParams ->
            when (urlParams.brandShopPageType) {
                BrandShopPageType.BRAND_SHOP_SEARCH_RESULT -> buildSearchUrl(urlParams)
                BrandShopPageType.BRAND_SHOP_COLLECTION -> buildCollectionUrl(urlParams)
                else -> buildSectionUrl(urlParams)
            }
        } ?: ""
    }

    companion object
}
