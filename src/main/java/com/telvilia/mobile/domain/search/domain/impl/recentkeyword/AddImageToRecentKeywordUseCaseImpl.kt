/*
 * Passes an image and its type for a keyword on to the recent-search repository, but only when the
 * keyword, image and image type are all non-null; otherwise the call does nothing.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddImageToRecentKeywordUseCase

class AddImageToRecentKeywordUseCaseImpl(
    private val repository: RecentSearchListRepository
) : AddImageToRecentKeywordUseCase {

    override fun invoke(keyword: String?, image: String?, imageType: String?) {
        if (keyword != null && image != null && imageType != null) {
            // This is logged before the repository write, so it is recorded even if that write
            // then throws.
            UnusedChecking.logCheckingUnused("59701", AddImageToRecentKeywordUseCase::class.java.simpleName)
            repository.addImageToRecentKeyword(keyword, image, imageType)
        }
    }
}
