/*
 * Reads the coupick rank state from the repository on each call and returns the ranked flag and
 * stored ranking as a CoupickRank; nothing is cached here.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank

import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository
import com.telvilia.mobile.domain.search.domain.contract.rank.GetCoupickProductRankUseCase

class GetCoupickProductRankUseCaseImpl(
        private val coupickProductRankRepository: CoupickProductRankRepository
): GetCoupickProductRankUseCase {
    override fun invoke(): GetCoupickProductRankUseCase.CoupickRank =
            GetCoupickProductRankUseCase.CoupickRank(coupickProductRankRepository.isRanked, coupickProductRankRepository.ranking)
}
