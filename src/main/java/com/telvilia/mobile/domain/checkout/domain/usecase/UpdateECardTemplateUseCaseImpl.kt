/*
 * Copies the chosen e-card template's background color, image, type and font color into the
 * repository's gift model, then returns an already completed Completable.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepository
import com.telvilia.mobile.domain.checkout.dto.GiftECardTemplateModel

import io.reactivex.rxjava3.core.Completable

class UpdateECardTemplateUseCaseImpl(
    private val egiftRepository: CheckoutEgiftRepository
) : UpdateECardTemplateUseCase {

    override fun invoke(ecardTemplate: GiftECardTemplateModel): Completable {
        // 선물 설정 모델에 템플릿 정보 Set
        egiftRepository.egiftModel?.apply {
            giftBgColor = ecardTemplate.backgroundColor.orEmpty()
            giftImageUrl = ecardTemplate.templateImage.orEmpty()
            giftCardType = ecardTemplate.templateType.orEmpty()
            fontColor = ecardTemplate.fontColor.orEmpty()
        }
        return Completable.complete()
    }
}
