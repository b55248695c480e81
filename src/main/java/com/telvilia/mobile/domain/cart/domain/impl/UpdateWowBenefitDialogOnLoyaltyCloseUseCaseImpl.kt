/*
 * When the loyalty dialog closes, re-applies the accordion index stored in the wow benefit dialog
 * data as the wow benefit selection. It reports through a Single whether that override happened.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowBenefitDialogOnLoyaltyCloseUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Single

internal class UpdateWowBenefitDialogOnLoyaltyCloseUseCaseImpl (
        private val cartPaginationRepository: ICartUseCaseRepository
) : UpdateWowBenefitDialogOnLoyaltyCloseUseCase{
    override operator fun invoke(params: VoidRequest): Single<Boolean> {

        // 로얄티 닫기 시 덮어쓸 아코디언메뉴 인덱스를 가져온다
        val shownOverrideIndex = cartPaginationRepository.wowBenefitDialogData?.loyaltyShownOverrideIndex
        // Null dialog data or a null index gives false and changes no state.
        if(shownOverrideIndex != null){
            // 해당 인덱스로 와우혜택 선택을 덮어쓴다
            cartPaginationRepository.overrideWowBenefitSelectionOnLoyaltyClose(
                    cartPaginationRepository.wowBenefitDialogData,
                    shownOverrideIndex
            )
            // True means the repository selection was overwritten using shownOverrideIndex.
            return Single.just(true)
        }
        else{
            return Single.just(false)
        }
    }
}
