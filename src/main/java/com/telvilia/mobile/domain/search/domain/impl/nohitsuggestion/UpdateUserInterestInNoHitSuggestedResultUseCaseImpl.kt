package com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCase
import kotlin.math.abs

class UpdateUserInterestInNoHitSuggestedResultUseCaseImpl(repo:NoHitSuggestionsRepository):UpdateUserInterestInNoHitSuggestedResultUseCase {
    private val noHitSuggestionsRepository = repo

    companion object {
        const val USER_INTERESTED_DEFAULT_PERCENTAGE = 0
        const val RECOMMENDED_NO_HIT_VIEW_DEFAULT_PERCENTAGE = 100
    }

    /**
     * 검색어입력 미사용 비율 계산
     * 검색어 입력에 사용하지 않은 비율을 구하고 그 비율이 0% 이하일 경우 사용자가 관심있는 것으로 결정하고, 100% 이상일 경우 사용자가 관심없는 것으로 결정
     * 전체 아이템 수가 0이면 사용자가 관심있는 것으로 결정
     */
    override operator fun invoke(
        contentVisibleCount: Int,
        totalItemCount: Int
    ) {
        // An empty list counts as interest and also keeps the division below from dividing by
        // zero.
        if (totalItemCount == 0) {
            noHitSuggestionsRepository.updateUserInterestInSuggestion(true)
            return
        }
        // abs makes a negative count positive. Example: 3 of 12 gives 25, between both thresholds,
        // so stored interest stays unchanged. Integer division truncates: 1 of 200 gives 0,
        // meaning interested.
        val unUsedPercentage = abs(contentVisibleCount) * 100 / totalItemCount
        if (unUsedPercentage <= USER_INTERESTED_DEFAULT_PERCENTAGE) {
            noHitSuggestionsRepository.updateUserInterestInSuggestion(true)
        } else if (unUsedPercentage >= RECOMMENDED_NO_HIT_VIEW_DEFAULT_PERCENTAGE) {
            noHitSuggestionsRepository.updateUserInterestInSuggestion(false)
        }
    }
}
