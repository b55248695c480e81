/*
 * Reads one stored checkout value selected by a DataType key, mostly from the landing repository,
 * with the extension model and its coupon items coming from the delivery-and-discount repository
 * and the order error log from the API log repository. The result is typed Any?, so callers must
 * cast it to the type they expect.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutDeliveryAndDiscountRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository

class FindDataUseCaseImpl(
    private val checkoutDeliveryAndDiscountRepository: CheckoutDeliveryAndDiscountRepository,
    private val landingRepo: CheckoutLandingRepository,
    private val apiLogRepo: ApiLogRepository
) : FindDataUseCase {

    /**
     * Each key returns its source value as is, which may be null, except CouponData, which falls
     * back to an empty list when the extension model or its items are null, and OrderAction, which
     * bundles three landing reads into a new OrderActionResp.
     */
    override fun invoke(type: DataType, findDataClass: Class<*>): Any? = when (type) {
        is DataType.PayType -> landingRepo.getPayType()
        is DataType.CheckoutIntent -> landingRepo.getIntent()
        is DataType.CardInstallmentParam -> landingRepo.getCardInstallmentParams()
        is DataType.DataList -> landingRepo.dataList()
        is DataType.ExtraData -> landingRepo.getExtraData()
        is DataType.IsHaveSectionData -> landingRepo.isHaveSectionData()
        is DataType.CheckoutExtModel -> {
            checkoutDeliveryAndDiscountRepository.checkoutExtModel
        }
        is DataType.CouponData -> checkoutDeliveryAndDiscountRepository.checkoutExtModel?.items ?: listOf<Any>()
        is DataType.OrderAction -> OrderActionResp(landingRepo.isBlockOrderSubmit(),
                landingRepo.getmPopupData(),
                landingRepo.getSystemAlertData())
        is DataType.LastMemberSrl -> landingRepo.lastMemberSrl
        is DataType.WebEventId -> landingRepo.webEventId
        is DataType.PayLaterInstallmentParam -> landingRepo.payLaterInstallmentParams
        is DataType.SimplifiedPayBoxData -> landingRepo.simplifiedPayBoxData
        is DataType.ToastData -> landingRepo.toastData
        is DataType.GiftWrappingOption -> landingRepo.giftWrappingOption
        is DataType.OrderErrorLog -> apiLogRepo.getOrderErrorLog()
        is DataType.DialogData -> landingRepo.dialogData
        is DataType.KycData -> landingRepo.kycData
        is DataType.LandingSource -> landingRepo.landingSource
        is DataType.IsGoHomeAfterPurchase -> landingRepo.isGoHomeAfterPurchase()
    }
}
