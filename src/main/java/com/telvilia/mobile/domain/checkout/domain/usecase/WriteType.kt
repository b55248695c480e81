/*
 * Keys for WriteDataUseCaseImpl. Each singleton selects one repository write, and the value passed
 * with it must have the type that write casts to.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

sealed class WriteType {
    object AlertClick : WriteType()
    object WebEventId : WriteType()
    object AgreementCheckoutboxStatus : WriteType()
    object MergeDeliveryBundleImpressed : WriteType()
    object OrderMappingLog : WriteType()
    object GiftWrappingOption : WriteType()
    object KycData : WriteType()
    object ChangeEventBtnKyc : WriteType()
    object LastMemberSrl : WriteType()
    object LandingSource : WriteType()
    object CheckoutOneTouchCheckBoxStatus : WriteType()
}
