/*
 * Fetches the country list for a language tag from a CDN URL and keeps the last non-empty result
 * in a shared AtomicReference. A null tag fails at once. A non-empty cached list is returned
 * without a request. Map keys from the response become country codes. An empty response fails with
 * IOException and is never stored.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.platform.member.network.api.MemberApi
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

class CountryInfoRemoteDataSourceImpl(
    private val memberApi: MemberApi,
    private val cache: AtomicReference<List<CountryInfo>>
) : CountryInfoRemoteDataSource {

    // 언어별 국가코드 URL 생성
    private fun buildCountryCodeUrl(languageTag: String): String =
        "https://assets.example/customjs/international_code/latest/international_code_%s.json".format(languageTag)

    override fun getCountryData(languageTag: String?): Single<List<CountryInfo>> {
        val resolvedLanguageTag = languageTag
            ?: return Single.error(IllegalArgumentException("languageTag is null"))

        // The cache is not keyed by language, so a list stored for one tag is returned for any
        // later tag.
        cache.get()?.takeIf { it.isNotEmpty() }?.let { return Single.just(it) }

        // For tag "en" this gives ".../international_code_en.json".
        val url = buildCountryCodeUrl(resolvedLanguageTag)
        // The empty check runs before cache.set, so this path never stores an empty list.
        return memberApi
            .getInternationalTelephoneCodes(url, "https://login.example/")
            .map { response ->
                response.map { (k, v) -> v.copy(countryCode = k) }
                    .also { if (it.isEmpty()) throw IOException("Empty country code list from CDN") }
                    .also { cache.set(it) }
            }
    }

    companion object
}
