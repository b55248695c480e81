/*
 * Forwards a recommended-keyword request, made of the last keyword and an optional category, to a
 * data source and returns the resulting untyped Single unchanged.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.searchhome

import com.telvilia.mobile.domain.search.data.datasource.searchhome.recommendedkeyword.RecommendedKeywordDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.RecommendedKeywordRepository
import io.reactivex.rxjava3.core.Single

/**
 * 추천 키워드 데이터를 제공하는 Repository
 */
class RecommendedKeywordRepositoryImpl : RecommendedKeywordRepository {
    /**
     * Must be assigned before getRecommendedKeywords runs, since Kotlin throws
     * UninitializedPropertyAccessException when an unset lateinit property is read.
     */
    private lateinit var dataSource: RecommendedKeywordDataSource

    override fun getRecommendedKeywords(
        recentKeyword: String,
        categoryId: String?
    ): Single<*> {
        // A null categoryId is passed through as is; this class applies no default for it.
        return dataSource.getRecommendedKeyword(recentKeyword, categoryId)
    }
}
