/*
 * Chooses what to show from an unfinished intent query, in priority order: a guided suggestion,
 * then a category search guide, then a hint keyword. In the first and last cases, the category
 * search live data is cleared to null inside the UNFINISHED_CATEGORY_SEARCH feature.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.home.dto.UnfinishedCategorySearchInfo
import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.UnfinishedIntentQuery
import io.reactivex.rxjava3.functions.Consumer

internal class RequestUnfinishedIntentQuerySuccessConsumer(
    private val model: HomeViewModel
) : Consumer<UnfinishedIntentQuery> {

    /**
     * 가이드 추천 검색어 / 카테고리 검색 가이드 전시 / 힌트 키워드 전시 중 무엇을 할지 결정하는 콜백입니다.
     */
    private fun onUnfinishedIntentQuery(unfinishedIntentQuery: UnfinishedIntentQuery?) {
        // A null query does nothing, though accept only ever passes a non-null value.
        unfinishedIntentQuery?.run {
            val guideList = this.guidedSuggestion
            // A guided suggestion counts only if its keyword list is non-null and non-empty; an
            // empty list falls through to the next case.
            val hasGuideSuggestion = guideList?.keywordList?.isNotEmpty() == true

            if (hasGuideSuggestion) {
                FeatureControl.createFeature(CommonFeatureControl.UNFINISHED_CATEGORY_SEARCH.featureId) {
                    model.unfinishedCategorySearchLiveData.postValue(null)
                }
            } else if (this.unfinishedCategorySearch != null) {
                model.unfinishedCategorySearchLiveData.postValue(UnfinishedCategorySearchInfo(
                    unfinishedCategorySearch.keyword,
                    unfinishedCategorySearch.guideText,
                    unfinishedCategorySearch.configuration,
                    unfinishedCategorySearch.logging
                ))
            } else {
                // 힌트 키워드 전시
                model.hintKeywordLiveData.postValue(this.hintKeyword)
                FeatureControl.createFeature(CommonFeatureControl.UNFINISHED_CATEGORY_SEARCH.featureId) {
                    model.unfinishedCategorySearchLiveData.postValue(null)
                }
            }
        }
    }

    override fun accept(it: UnfinishedIntentQuery) {
        onUnfinishedIntentQuery(it)
    }
}
