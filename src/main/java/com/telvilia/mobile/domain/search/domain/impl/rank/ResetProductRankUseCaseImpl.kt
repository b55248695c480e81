/*
 * Restarts product numbering from zero and calls unRank on the coupick rank repository, so later
 * lists are ranked afresh.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank

import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository
import com.telvilia.mobile.domain.search.data.repository.contract.rank.ProductRankRepository
import com.telvilia.mobile.domain.search.domain.contract.rank.ResetProductRankUseCase

class ResetProductRankUseCaseImpl(
        private val productRankRepository: ProductRankRepository,
        private val coupickProductRankRepository: CoupickProductRankRepository
): ResetProductRankUseCase {
    override fun invoke() {
        // RankProductUseCaseImpl continues from this value, so the next list starts at 0.
        productRankRepository.ranking = 0
        coupickProductRankRepository.unRank()
    }
}
