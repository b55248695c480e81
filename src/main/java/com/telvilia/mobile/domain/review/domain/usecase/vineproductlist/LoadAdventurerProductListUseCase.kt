/*
 * Contract for loading one page of adventurer product info as a single result, given a page index
 * and optional interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.vineproductlist

import com.telvilia.mobile.domain.review.dto.AdventurerProductInfoVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface LoadAdventurerProductListUseCase : SingleUseCase<LoadAdventurerProductListUseCase.Params, AdventurerProductInfoVO> {
    data class Params(
        val pageIndex: Int,
        val interceptors: List<*>?
    )
}
