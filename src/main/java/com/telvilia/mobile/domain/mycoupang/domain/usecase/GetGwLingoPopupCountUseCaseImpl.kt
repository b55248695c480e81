/*
 * Returns the GwLingo popup count exactly as MyCoupangLingoRepository.getGwLingoPopupCount gives
 * it, adding no logic of its own.
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase

import com.telvilia.mobile.domain.mycoupang.data.repository.MyCoupangLingoRepository

/**
 * [GetGwLingoPopupCountUseCase] implementation.
 */
class GetGwLingoPopupCountUseCaseImpl(
    private val myCoupangLingoRepository: MyCoupangLingoRepository
) : GetGwLingoPopupCountUseCase {

    override fun invoke(): Int {
        return myCoupangLingoRepository.getGwLingoPopupCount()
    }
}
