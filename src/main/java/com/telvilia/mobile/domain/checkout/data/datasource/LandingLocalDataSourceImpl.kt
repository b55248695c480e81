/*
 * Holds checkout landing state in memory for the lifetime of this instance, with no persistence or
 * logic, so callers read and write its properties directly. Collection properties declared with
 * val are mutable instances that callers fill and clear in place. The nullable vars start as null
 * until a caller sets them.
 */
package com.telvilia.mobile.domain.checkout.data.datasource

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.domain.checkout.dto.CardInstallmentParams
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.PayLaterInstallmentParams

class LandingLocalDataSourceImpl : LandingLocalDataSource {

    override var isAlertClick: Boolean = false

    /**
     * Never reassigned, so every holder of this reference sees later additions and removals.
     */
    override val dataList: MutableList<Any> = mutableListOf()

    override var extraData: HashMap<String, Any>? = null

    override var isChangeEventToLanding: Boolean? = null

    override var cardInstallmentParams: CardInstallmentParams? = null

    override var checkoutOneTouchCheckBoxStatus: Boolean? = null

    override val fixedBottomDataList: MutableList<Any> = mutableListOf()

    override val dialogData: MutableMap<String, Any> = hashMapOf()

    override val kycEventInfo: MutableMap<String, Any> = hashMapOf()

    override var intentDTO: CheckoutIntentDTO? = null

    override var isGoHomeAfterPurchase: Boolean? = null

    override var lastMemberSrl: String? = null

    override var landingLog: List<Any>? = null

    /**
     * Unlike the val maps, this one is a var, so it can be replaced as well as mutated.
     */
    override var giftWrappingOption: MutableMap<String, Boolean> = hashMapOf()

    override var checkoutPageVO: CheckoutPageVO? = null

    override var isOrderSubmitValidation: Boolean = false
    override var payType: String? = null

    override var payLaterInstallmentParams: PayLaterInstallmentParams? = null

    override var payRedirectUrl: String? = null

    override var webEventId: IWebEventId? = null

    /**
     * Starts at 0; nothing in this class increments or resets it.
     */
    override var throttleRetryCount: Int = 0

    override var landingSource: String? = null
    override var agreementStatus: HashMap<String, Boolean>? = null
    override var priceExpendStatus: HashMap<String, Boolean>? = null
}
