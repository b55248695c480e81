/*
 * Defines a closed set of singleton keys that callers pass to FindDataUseCaseImpl to pick which
 * stored checkout value to read; because the class is sealed and that lookup is a when expression,
 * adding a key forces a matching branch there.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

sealed class DataType {
    object CouponData : DataType()
    object IsHaveSectionData : DataType()
    object CheckoutExtModel : DataType()
    object ExtraData : DataType()
    object PayType : DataType()
    object OrderAction : DataType()
    object LastMemberSrl : DataType()
    object WebEventId : DataType()
    object CardInstallmentParam : DataType()
    object SimplifiedPayBoxData : DataType()
    object DataList : DataType()
    object CheckoutIntent : DataType()
    object ToastData : DataType()
    object PayLaterInstallmentParam : DataType()
    object GiftWrappingOption : DataType()
    object OrderErrorLog : DataType()
    object DialogData : DataType()
    object KycData : DataType()
    object LandingSource : DataType()
    object IsGoHomeAfterPurchase : DataType()
}
