/*
 * Contract for recording M1 banner display state from a home list; the parameter carries that
 * list, which may be null.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface DisplayM1BannerUseCase : CompletableUseCase<DisplayM1BannerUseCase.Param> {
    data class Param(
            val itemList: List<CommonListEntity>?
    ) : UseCaseContract.Request
}
