/*
 * Connects a checkout event bus to CheckoutActivityViewModel in both directions. The public
 * setters and each bus handler either call a view model method directly or build an update
 * parameter with UpdateParamUtil.buildEventParam (an event name plus a key/value map) and pass it
 * to viewModel.updateCheckout. observeEvents subscribes one private dispatch handler to each
 * channel of the CheckoutExtBizEvent found on LiveDataBus under eventKey. Several handlers take
 * only a type string from the event and read the rest from viewModel.checkoutExtModel.citizenInfo
 * at the moment they run. Bus events reach the view model only after observeEvents has been called
 * with an owner.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.PayBoxParams
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.UpdateParamUtil

/**
 * eventKey selects which CheckoutExtBizEvent instance LiveDataBus returns, so the producer of the
 * events must publish under the same key; viewModel receives every update this wrapper builds.
 */
class CheckoutExtBizViewModelWrapper(
        private val eventKey: Int,
        private val viewModel: CheckoutActivityViewModel
) {
    /**
     * Holds event names and map keys for the update parameters. Some values repeat: "deliveryType"
     * serves as both an event name and a map key, and "citizenType" is used as both in
     * dispatchCitizenInfo.
     */
    companion object {
        const val EVENT_PARAM_ADDRESS_BOOK_SEQ = "addressBookSeq"
        const val EVENT_PARAM_ADDRESS_SNAPSHOT_ID = "addressSnapshotId"
        const val EVENT_PARAM_DELIVERY_TYPE = "deliveryType"
        const val EVENT_PARAM_RECEPT_TYPE = "receiptType"
        const val EVENT_PARAM_SELECTED_COUPON_IDS = "selectedCouponIds"
        const val EVENT_PARAM_ENUM_ADDRESS = "ADDRESS"
        const val EVENT_PARAM_ENUM_CVS = "CVS"
        const val EVENT_SEE_UNAVAILABLE_CVS_ITEM = "seeCVSItems"
        const val EVENT_CVS_CHANGE_DELIVERY_TYPE = "deliveryType"
        const val EVENT_DELIVERY_ADDRESS = "deliveryAddress"
        const val EVENT_MULTIPLE_COUPON_INFO = "multipleCouponInfo"
        const val EVENT_PAY_BOX = "paybox"
        const val EVENT_UPDATE_CITIZEN_INFO = "ezwayUpdate"
        const val EVENT_SEND_SMS = "sendSms"
        const val EVENT_AUTH_SMS = "authSms"
        const val EVENT_CONFIRM_CITIZEN_INFO = "ezwayConfirm"
        const val EVENT_CITIZEN_TYPE = "citizenType"
        const val EVENT_SAVE_RECEIPT_TYPE_INFO = "saveReceiptInfo"
        const val EVENT_SAVE_EMAIL_ADDRESS = "emailAddress"
        const val EVENT_CHANGE_RECEIPT_TYPE = "changeReceiptType"
        const val EVENT_CVS_PICKUP_INFORMATION = "pickupInformation"
        const val EVENT_CHANGE_PAY_OPTION = "changePayOption"

    }

    /**
     * The snapshot key is added only when addressSnapshotId is non-null, so the map never holds a
     * null snapshot entry. For example, ("12", null) sends deliveryAddress with {addressBookSeq:
     * "12", deliveryType: "CVS"}.
     */
    fun setCvsDeliveryAddress(cvsAddressId: String, addressSnapshotId: String?) {
        val param = UpdateParamUtil.buildEventParam(
                EVENT_DELIVERY_ADDRESS,
                if (addressSnapshotId != null) {
                    mutableMapOf(
                            EVENT_PARAM_ADDRESS_BOOK_SEQ to cvsAddressId,
                            EVENT_PARAM_DELIVERY_TYPE to EVENT_PARAM_ENUM_CVS,
                            EVENT_PARAM_ADDRESS_SNAPSHOT_ID to addressSnapshotId
                    )
                } else {
                    mutableMapOf(
                            EVENT_PARAM_ADDRESS_BOOK_SEQ to cvsAddressId,
                            EVENT_PARAM_DELIVERY_TYPE to EVENT_PARAM_ENUM_CVS
                    )
                }
        )
        viewModel.updateCheckout(param)
    }

    /**
     * The list goes into the map unchanged. A null list is still sent as a null value, and an
     * empty list is sent as empty, so both reach updateCheckout.
     */
    fun selectCoupons(selectedCouponIds: List<String>?) {
        val param = UpdateParamUtil.buildEventParam(
                EVENT_MULTIPLE_COUPON_INFO,
                mutableMapOf(EVENT_PARAM_SELECTED_COUPON_IDS to selectedCouponIds)
        )
        viewModel.updateCheckout(param)
    }

    /**
     * A null map sends nothing; otherwise the given map is used as the event parameters without
     * copying or filtering.
     */
    fun sendPayBoxParams(value: Map<String, Any>?) {
        value?.let {
            val param = UpdateParamUtil.buildEventParam(EVENT_PAY_BOX, it)
            viewModel.updateCheckout(param)
        }
    }

    /**
     * Every channel is fetched again with the same class and eventKey and cast to
     * CheckoutExtBizEvent. Each handler is bound to this wrapper instance, and LiveData delivers
     * to it only while lifecycleOwner is active. Each call to this method registers its own set of
     * observers.
     */
    fun observeEvents(lifecycleOwner: LifecycleOwner) {
        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .setCheckoutLandingUpdateData()
                .observe(lifecycleOwner, ::dispatchCheckoutLandingUpdate)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .openCouponPage()
                .observe(lifecycleOwner, ::dispatchOpenCouponPage)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .showPopupDialog()
                .observe(lifecycleOwner, ::dispatchShowPopupDialog)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .handleUrl()
                .observe(lifecycleOwner, ::dispatchHandleUrl)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .refresh()
                .observe(lifecycleOwner, ::dispatchRefresh)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .scrollToBySectionId()
                .observe(lifecycleOwner, ::dispatchScrollToSection)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .changeDeliveryType()
                .observe(lifecycleOwner, ::dispatchChangeDeliveryType)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .showUnavailableCVSItem()
                .observe(lifecycleOwner, ::dispatchShowUnavailableCvsItem)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .openPayBoxSelector()
                .observe(lifecycleOwner, ::dispatchOpenPayBoxSelector)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .openAddressPage()
                .observe(lifecycleOwner, ::dispatchOpenAddressPage)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .updateCitizenInfo()
                .observe(lifecycleOwner, ::dispatchUpdateCitizenInfo)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .confirmCitizenInfo()
                .observe(lifecycleOwner, ::dispatchConfirmCitizenInfo)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .citizenInfo
                .observe(lifecycleOwner, ::dispatchCitizenInfo)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .openCVSPickupPage()
                .observe(lifecycleOwner, ::dispatchOpenCvsPickupPage)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .openCVSPickupPageParity()
                .observe(lifecycleOwner, ::dispatchOpenCvsPickupPageParity)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .changeReceiptType()
                .observe(lifecycleOwner, ::dispatchChangeReceiptType)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .saveReceiptInfo()
                .observe(lifecycleOwner, ::dispatchSaveReceiptInfo)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
            .saveOrUpdateInfo()
            .observe(lifecycleOwner, ::dispatchSaveOrUpdateInfo)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .changePaymentOption()
                .observe(lifecycleOwner, ::dispatchChangePaymentOption)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .wowCardNudgeOnCardExpose()
                .observe(lifecycleOwner, ::dispatchWowCardNudgeExpose)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .wowCardNudgeOnClickEvent()
                .observe(lifecycleOwner, ::dispatchWowCardNudgeClick)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
                .wowCardFixedAmountExposed()
                .observe(lifecycleOwner, ::dispatchWowFixedAmountExposed)

        (LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, eventKey) as CheckoutExtBizEvent)
            .updateWowNudgeSelected()
            .observe(lifecycleOwner, ::dispatchUpdateWowNudgeSelected)

    }

    /**
     * A landing update arrives already built, so it is forwarded to updateCheckout unchanged.
     */
    private fun dispatchCheckoutLandingUpdate(params: CheckoutUpdateParamVO) {
        viewModel.updateCheckout(params)
    }

    /**
     * The string payload only signals the event and is ignored.
     */
    private fun dispatchOpenCouponPage(string: String) {
        viewModel.openCouponPage2()
    }

    /**
     * A null popup payload is dropped without calling the view model.
     */
    private fun dispatchShowPopupDialog(data: PopupDataVO?) {
        data?.let {
            viewModel.showPopupDialog(it)
        }
    }

    private fun dispatchHandleUrl(url: String?) {
        url?.let {
            viewModel.handleUrl(it)
        }
    }

    /**
     * The refresh channel carries the id of the CVS item to remove. A null id triggers no
     * re-landing.
     */
    private fun dispatchRefresh(cvsItemId: String?) {
        cvsItemId?.let {
            viewModel.relandAfterRemoveCvs(it)
        }
    }

    private fun dispatchScrollToSection(name: String?) {
        name?.let {
            viewModel.scrollToSectionByName(it)
        }
    }

    /**
     * The payload is passed through as a string under the deliveryType key, and the event name is
     * also "deliveryType".
     */
    private fun dispatchChangeDeliveryType(isCvsDelivery: String?) {
        isCvsDelivery?.let {
            val param = UpdateParamUtil.buildEventParam(EVENT_CVS_CHANGE_DELIVERY_TYPE, mutableMapOf(
                    EVENT_PARAM_DELIVERY_TYPE to it
            ))
            viewModel.updateCheckout(param)
        }
    }

    /**
     * Only the event name is built, with no parameter map; the string payload is ignored.
     */
    private fun dispatchShowUnavailableCvsItem(string: String) {
        val param = UpdateParamUtil.buildEventParam(EVENT_SEE_UNAVAILABLE_CVS_ITEM)
        viewModel.updateCheckout(param)
    }

    private fun dispatchOpenPayBoxSelector(params: PayBoxParams?) {
        params?.let {
            viewModel.openPayBoxSelector(it)
        }
    }

    /**
     * The payload is ignored; any emission opens the address selector.
     */
    private fun dispatchOpenAddressPage(string: String) {
        viewModel.openAddressSelectorPage()
    }

    /**
     * Only the type comes from the event. Field values are read from the citizen info currently
     * stored in the view model, and any missing field becomes a null map value. For example,
     * "EMAIL_ADDRESS" sends event "emailAddress" with {emailAddress: stored address}. The CVS
     * pickup phone is read from phoneNumber but sent under pickupPhoneNumber. Any other type,
     * including null, yields an empty map, and updateCheckout is still called.
     */
    private fun dispatchUpdateCitizenInfo(type: String?) {
        val citizenInfo = viewModel.checkoutExtModel?.citizenInfo
        val map : Map<String, Any?> = when(type) {
            "TW_CITIZENS" ->
                mutableMapOf(
                    "citizenType" to type,
                    "citizenName" to citizenInfo?.citizenName,
                    "citizenPhoneNumber" to citizenInfo?.citizenPhoneNumber,
                    "citizenARCID" to citizenInfo?.citizenARCID)
            "FOREIGNERS" ->
                mutableMapOf(
                    "citizenType" to type,
                    "foreignerName" to citizenInfo?.foreignerName,
                    "foreignerPassport" to citizenInfo?.foreignerPassport,
                    "foreignerPhoneNumber" to citizenInfo?.foreignerPhoneNumber)
            "CVS_PICK_UP_INFO" ->
                mutableMapOf(
                    "pickupName" to citizenInfo?.pickupName,
                    "pickupPhoneNumber" to citizenInfo?.phoneNumber)
            "EMAIL_ADDRESS" ->
                mutableMapOf(
                    "emailAddress" to citizenInfo?.emailAddress)
            else -> mutableMapOf()
        }

        // This switch keeps the event name in step with the map chosen above. Both citizen types
        // share one event name and are told apart by the citizenType entry in the map.
        val eventName = when(type) {
            "CVS_PICK_UP_INFO" ->
                EVENT_CVS_PICKUP_INFORMATION
            "EMAIL_ADDRESS" ->
                EVENT_SAVE_EMAIL_ADDRESS
            "TW_CITIZENS", "FOREIGNERS" ->
                EVENT_UPDATE_CITIZEN_INFO
            else ->
                ""
        }
        val param = UpdateParamUtil.buildEventParam(eventName, map)
        viewModel.updateCheckout(param)
    }

    /**
     * The payload is ignored. The condition compares against false so that null passes. A null
     * citizenInfo or a missing validity map gives null, so the update is sent. An empty map gives
     * all == true, so it is sent. A map like {name: true, phone: false} gives false, so it is
     * skipped.
     */
    private fun dispatchConfirmCitizenInfo(str: String) {
        val citizenInfo = viewModel.checkoutExtModel?.citizenInfo
        // Only skip when a validity map is present and reports an invalid field
        if (citizenInfo?.citizenInfoValidMap?.values?.all { it } != false) {
            // The type is always sent as TW_CITIZENS with the local citizen fields, even when
            // foreigner fields are stored.
            val map = mutableMapOf(
                    "citizenType" to "TW_CITIZENS",
                    "citizenName" to citizenInfo?.citizenName,
                    "citizenPhoneNumber" to citizenInfo?.citizenPhoneNumber,
                    "citizenARCID" to citizenInfo?.citizenARCID
            )
            val param = UpdateParamUtil.buildEventParam(EVENT_CONFIRM_CITIZEN_INFO, map)
            viewModel.updateCheckout(param)
        }
    }

    /**
     * The selected type is sent as both the event name and the value under the same key.
     */
    private fun dispatchCitizenInfo(type: String) {

        val param = UpdateParamUtil.buildEventParam(EVENT_CITIZEN_TYPE, mutableMapOf(
                EVENT_CITIZEN_TYPE to type
        ))
        viewModel.updateCheckout(param)
    }

    /**
     * The payload is ignored. This handler opens a different page from the parity channel below.
     */
    private fun dispatchOpenCvsPickupPage(str: String) {
        viewModel.openCvsPickupPage()
    }

    private fun dispatchOpenCvsPickupPageParity(str: String) {
        viewModel.openCvsPickupInfoPage()
    }

    /**
     * A null type is dropped; otherwise it is sent under the receiptType key.
     */
    private fun dispatchChangeReceiptType(type: String?) {
        type?.let {
            val map = mutableMapOf(
                    EVENT_PARAM_RECEPT_TYPE to it
            )
            val param = UpdateParamUtil.buildEventParam(EVENT_CHANGE_RECEIPT_TYPE, map)
            viewModel.updateCheckout(param)
        }
    }

    /**
     * The tax id and company name come from the stored citizen info when this handler runs, not
     * from the event. Either one may be null in the map.
     */
    private fun dispatchSaveReceiptInfo(type: String?) {
        if (type != null) {
            val citizenInfo = viewModel.checkoutExtModel?.citizenInfo
            val map = mutableMapOf(
                    EVENT_PARAM_RECEPT_TYPE to type,
                    "taxId" to citizenInfo?.receiptTaxId,
                    "companyName" to citizenInfo?.receiptCompanyName
            )
            val param = UpdateParamUtil.buildEventParam(EVENT_SAVE_RECEIPT_TYPE_INFO, map)
            viewModel.updateCheckout(param)
        }
    }

    /**
     * The user input object is forwarded whole to saveUserInput, without building an update
     * parameter.
     */
    private fun dispatchSaveOrUpdateInfo(userInput: UserInputUpdateInfo) {
        viewModel.saveUserInput(userInput)
    }

    /**
     * The value is sent under the payType key. A null option sends nothing.
     */
    private fun dispatchChangePaymentOption(paymentOption: String?) {
        paymentOption?.let {
            val param = UpdateParamUtil.buildEventParam(EVENT_CHANGE_PAY_OPTION, mutableMapOf("payType" to paymentOption))
            viewModel.updateCheckout(param)
        }
    }

    /**
     * A null payload is treated as false, so the view model always gets a plain boolean.
     */
    private fun dispatchWowCardNudgeExpose(isExpose: Boolean?) {
        viewModel.saveWowCardNudgeExposeCount(isExpose == true)
    }

    /**
     * A null module id skips recording the click.
     */
    private fun dispatchWowCardNudgeClick(moduleId: Long?) {
        moduleId?.let {
            viewModel.saveWowCardNudgeCardClick(moduleId)
        }
    }

    /**
     * The exposure flag is forwarded to the view model unchanged.
     */
    private fun dispatchWowFixedAmountExposed(isExpose: Boolean) {
        viewModel.saveWowCardFixedAmountExposeFlag(isExpose)
    }

    /**
     * The selection state is passed straight to sendSeamlessWowSignupNudge.
     */
    private fun dispatchUpdateWowNudgeSelected(isSelected: Boolean) {
        viewModel.sendSeamlessWowSignupNudge(isSelected)
    }
}
