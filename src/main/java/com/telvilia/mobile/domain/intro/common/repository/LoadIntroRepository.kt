package com.telvilia.mobile.domain.intro.common.repository

import com.telvilia.mobile.domain.intro.common.dto.JsonIntro
import io.reactivex.rxjava3.core.Observable

/**
 * The intro API data, fetched once at start-up and shared by everyone who asks for it.
 */
interface LoadIntroRepository {
    /** The intro data; starts the fetch if nobody has yet. */
    fun getIntroApiData(): Observable<JsonIntro>

    /** Starts the intro API calls ahead of first use; later calls do nothing. */
    fun prefetchIntroApis(refreshSessionId: String? = null)

    /** Preloads the intro, as [prefetchIntroApis] with no refresh session. */
    fun loadIntro() = prefetchIntroApis()
}
