/*
 * Turns a checkout page response into the screen's item lists and keeps the checkout state that
 * survives page updates, and passes landing and redirect requests through to the remote data
 * source. initLandingWithPageVO is the entry point: it stores the page, its extraData and redirect
 * URL, creates the installment holders, then rebuilds the scrolling list and the fixed-bottom
 * list. Each built item goes through dispatchDataItem, which either fills the item from stored
 * state or records the item's state into localDataSource. Later UI events update both the stored
 * maps and the live items, so a later rebuild restores the user's choices.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.domain.checkout.data.datasource.EmailLocalDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.LandingLocalDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.LandingRemoteDataSource
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.dto.AgreementCheckoutStatus
import com.telvilia.mobile.domain.checkout.dto.BuyInfo
import com.telvilia.mobile.domain.checkout.dto.CardInstallmentParams
import com.telvilia.mobile.domain.checkout.dto.CheckoutCardFloatingNudge
import com.telvilia.mobile.domain.checkout.dto.CheckoutCheckbox
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponDiscountWithPriceVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryEmail
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryInstructionVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftReceiveInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftSenderReceiveInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendPayInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutHeader
import com.telvilia.mobile.domain.checkout.dto.CheckoutHeaderWithIcon
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutOneTouchPaymentCheckBox
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseBtn
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionEventData
import com.telvilia.mobile.domain.checkout.dto.IndexData
import com.telvilia.mobile.domain.checkout.dto.JsonRedirectCheckoutDTO
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo
import com.telvilia.mobile.domain.checkout.dto.KycInfo
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO
import com.telvilia.mobile.domain.checkout.dto.MultiMergeDeliveryInfo
import com.telvilia.mobile.domain.checkout.dto.OrederRequestData
import com.telvilia.mobile.domain.checkout.dto.PayBox
import com.telvilia.mobile.domain.checkout.dto.PayLaterInstallmentParams
import com.telvilia.mobile.domain.checkout.dto.PayerAuthentication
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO
import com.telvilia.mobile.domain.checkout.presentation.model.IEgiftModel
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

/**
 * Local, remote, delivery/discount and shared-preference dependencies are kept under the shorter
 * field names below; the email data source and e-gift repository are used directly.
 */
class CheckoutLandingRepositoryImpl(
    landingLocalDataSource: LandingLocalDataSource,
    private val emailLocalDataSource: EmailLocalDataSource,
    landingRemoteDataSource: LandingRemoteDataSource,
    private val egiftRepository: CheckoutEgiftRepository,
    checkoutDeliveryAndDiscountRepository: CheckoutDeliveryAndDiscountRepository,
    checkoutSharedPref: CheckoutSharedPreference
) : CheckoutLandingRepository {

    /**
     * All screen state read and written by this class lives in this local data source.
     */
    private val localDataSource = landingLocalDataSource
    private val remoteDataSource = landingRemoteDataSource
    private val deliveryAndDiscountRepository = checkoutDeliveryAndDiscountRepository
    private val sharedPreference = checkoutSharedPref

    override var updateParamModel: CheckoutUpdateParamVO? = null
    override var fallBackRetryTime = 0

    /**
     * Keys looked up in the page's extraData map.
     */
    companion object {
        const val KEY_TLF = "tlf"
        const val KEY_TLF_TIME_OUT = "throttleTimeout"
        const val KEY_PAY_TYPE = "payType"
        const val KEY_LAST_PAYMENT_UPDATE_TIME = "lastPaymentUpdateTime"
        const val RESET_ONE_TOUCH_CHECKBOX_STATUS = "resetOneTouchCheckboxStatus"
        const val CARD_FLOATING_NUDGE = "cardFloatingNudge"
    }

    //landing 호출 관련 로직
    override fun requestLanding(
        landingIntent: CheckoutIntentDTO,
        mrc: String?,
        roc: String?,
        interceptor: Interceptor?
    ) = remoteDataSource.requestLanding(landingIntent, mrc, roc, interceptor)

    override fun requestLanding(
        landingIntent: CheckoutIntentDTO,
        mrc: String?,
        roc: String?,
        interceptor: Interceptor?,
        params: Map<String, Any>?
    ) = remoteDataSource.requestLanding(landingIntent, mrc, roc, interceptor, params)

    override fun legacyRedirect(
        landingIntent: CheckoutIntentDTO,
        requestCode: Int
    ) {
        remoteDataSource.legacyRedirect(landingIntent, requestCode)
    }

    /**
     * The redirect payload is cached on the stored intent only on success, and only if an intent
     * was saved earlier through saveIntent.
     */
    override fun redirect(landingIntent: CheckoutIntentDTO): Single<JsonRedirectCheckoutDTO> =
        remoteDataSource.redirect(landingIntent).doOnSuccess { result ->
            localDataSource.intentDTO?.checkoutLandingDTO = result.rdata
        }

    override fun requestLandingUpdate(
        landingIntent: CheckoutIntentDTO,
        params: CheckoutUpdateParamVO
    ) = remoteDataSource.requestLandingUpdate(landingIntent, params)

    // dataList가 표시되기 전에 넘어오는 정보들 처리
    private fun initDataList(checkoutPageVO: CheckoutPageVO) {
        // The list always starts with a header, even when the page has no positions.
        localDataSource.dataList.let { list ->
            list.clear()
            list.add(CheckoutHeader())
        }
        val sectionIds = checkoutPageVO.position
        if (sectionIds == null || sectionIds.isEmpty()) {
            return
        }
        // Running index across sections, so item indices continue from one section to the next. It
        // counts only section items, so an item's index is one less than its position in dataList,
        // which begins with the header.
        var index = 0
        // Sections are added in the order of the position list, not the order of sectionData, and
        // every section matching an id is appended.
        sectionIds.forEach {
            val sectionList = checkoutPageVO.sectionData
            if (!sectionList.isNullOrEmpty()) {
                for (it1 in sectionList) {
                    // FIXED_BOTTOM sections are left to initFixedBottomDataList.
                    if (it1 == null || it1.sectionId.isNullOrEmpty() || it1.sectionId != it || it1.sectionTag == "FIXED_BOTTOM") {
                        continue
                    }

                    val dataList = it1.content
                    if (dataList.isNullOrEmpty()) {
                        // A matching section with no content stops the scan for this id, so later
                        // sections with the same id are not added.
                        break
                    }
                    // Example: a section with items of types A, UNKNOWN, B gets indices 0 and 1,
                    // and the next section starts at 2.
                    var sectionIndex = index
                    dataList.forEach { data ->
                        if (data.type == Data.SectionType.UNKNOWN) {
                            return@forEach
                        }
                        data.sectionId = it1.sectionId
                        data.index = sectionIndex
                        // Dispatch runs before the add, so the item is already filled when it
                        // enters the list.
                        dispatchDataItem(data)
                        sectionIndex++
                        localDataSource.dataList.add(data)
                    }
                    index = sectionIndex
                }
            }
        }
    }

    /**
     * The first matching branch wins; item types not listed are added unchanged.
     */
    private fun dispatchDataItem(data: Data) {
        when (data) {
            is CheckoutCheckbox -> syncAgreementStatus(data)
            is CheckoutPayInfo -> restorePriceExpendLink(data)
            is BuyInfo -> {
                data.apply {
                    // Reads localDataSource.extraData, so extraData must be stored before the list
                    // is built.
                    isPhoneNumberTokenEnabled = CheckoutServerDrivenABFetcher.isLandingMaskingVariantB(localDataSource.extraData)
                    if (isPhoneNumberTokenEnabled) {
                        resolvePhoneValueToken(this)
                    }
                }
            }

            is CheckoutDeliveryEmail -> fillEmailInput(data)
            is CheckoutEgiftReceiveInfo -> applyEgiftReceiveModel(data)
            is CheckoutEgiftSenderReceiveInfo -> applyEgiftModel(data)
            is CheckoutCouponDiscountWithPriceVO -> deliveryAndDiscountRepository.handleDiscountInfo(data)
            is CheckoutDeliveryInstructionVO -> deliveryAndDiscountRepository.handleDeliveryInstruction(data)
            is CheckoutHeaderWithIcon -> applyGiftWrappingOptions(data)
            is MultiMergeDeliveryInfo -> applyMergeGiftWrapping(data)
            is KycInfo -> fillKycEventInfo(data)
            is PayBox -> applyPayBoxSelection(data)
            is CheckoutOneTouchPaymentCheckBox -> applyOneTouchCheckbox(data)
        }
    }

    /**
     * Before a verification page, each checkbox's server state is recorded, and the map is created
     * on first use. Once isOrderSubmitValidation is set, each checkbox is marked clicked and takes
     * back the value stored for its name. Example: the user checked "terms", so after the update
     * the new checkbox shows checked even if the server sent it unchecked.
     */
    private fun syncAgreementStatus(data: CheckoutCheckbox) {
        val name = data.agreementName
        if (!localDataSource.isOrderSubmitValidation) {
            localDataSource.agreementStatus?.let { status ->
                status[name] = data.isChecked
            } ?: kotlin.run {
                localDataSource.agreementStatus = HashMap()
                localDataSource.agreementStatus?.set(name, data.isChecked)
            }
        } else {
            data.isClicked = true
            localDataSource.agreementStatus?.let { status ->
                if (status.containsKey(name)) {
                    data.isChecked = status[name] ?: false
                }
            }
        }
    }

    /**
     * Builds each expandable row's contentId as sectionId + "_" + joined title. This is the key
     * updatePriceExpendStatuts stores under, so a saved link replaces the server link on rebuild.
     * The swap happens only when both the saved link and the item's current link are non-empty.
     */
    private fun restorePriceExpendLink(data: CheckoutPayInfo) {
        data.itemList?.takeIf { it.isNotEmpty() }?.forEach { itemData ->
            if (itemData is CheckoutExpendPayInfo) {
                itemData.contentId = "${data.sectionId}_${CheckoutUtils.joinTexts(itemData.title, false)}"
                localDataSource.priceExpendStatus?.takeIf { it.isNotEmpty() }?.apply {
                    val expandLink = this[itemData.contentId]
                    expandLink?.takeIf { link ->
                        !link.isNullOrEmpty() && !itemData.expendBtn?.clickableInfo?.link.isNullOrEmpty()
                    }?.let {
                        itemData.expendBtn?.clickableInfo?.link = it
                    }
                }
            }
        }
    }

    /**
     * Collects vendor items from every CheckoutHeaderWithIcon child. Items without an id are
     * dropped, and a missing option counts as not applied. With duplicate ids the last one wins,
     * and putAll overwrites older entries.
     */
    private fun applyMergeGiftWrapping(data: MultiMergeDeliveryInfo) {
        val map = data.detailItems
            ?.filterIsInstance<CheckoutHeaderWithIcon>()
            ?.flatMap { it.deliveryVendorItemBox }
            ?.associate { (it.vendorItemId ?: "") to (it.giftWrappingOption?.applied ?: false) }
            ?.filterKeys { it.isNotEmpty() }
            ?: HashMap<String, Boolean>()

        localDataSource.giftWrappingOption.putAll(map)
    }

    /**
     * Same mapping as applyMergeGiftWrapping, for a single header's vendor items.
     */
    private fun applyGiftWrappingOptions(data: CheckoutHeaderWithIcon) {
        val map = data.deliveryVendorItemBox
            ?.associate { (it.vendorItemId ?: "") to (it.giftWrappingOption?.applied ?: false) }
            ?.filterKeys { it.isNotEmpty() }
            ?: HashMap<String, Boolean>()

        localDataSource.giftWrappingOption.putAll(map)
    }

    private fun applyEgiftReceiveModel(data: CheckoutEgiftReceiveInfo) {
        data.egiftModel = egiftRepository.getEgiftModel()
    }

    private fun applyEgiftModel(data: IEgiftModel) {
        data.egiftModel = egiftRepository.getEgiftModel()
    }

    /**
     * The stored address replaces the item's input only when one exists; otherwise the item keeps
     * the value it arrived with.
     */
    private fun fillEmailInput(data: CheckoutDeliveryEmail) {
        val isEnabled = CheckoutServerDrivenABFetcher.isLandingMaskingVariantB(localDataSource.extraData)
        data.isEmailTokenEnabled = isEnabled

        if (emailLocalDataSource.emailAddress != null) {
            data.emailInput = emailLocalDataSource.emailAddress ?: ""
        }
    }

    /**
     * "checked" is stored as true only when data.checked is exactly true. Each item with a
     * non-blank id stores the value of its last checked option, or "" when none is checked.
     * saveKycData writes into the same map.
     */
    private fun fillKycEventInfo(data: KycInfo) {
        localDataSource.kycEventInfo["checked"] = data.checked == true
        data.itemList?.forEachIndexed { _, itemData ->
            itemData?.let { item ->
                if (!item.id.isNullOrBlank() && item.id != null) {
                    val option = item.options?.findLast { it?.checked == true }
                    localDataSource.kycEventInfo[item.id!!] = option?.value ?: ""
                }
            }
        }
    }

    private fun applyOneTouchCheckbox(data: CheckoutOneTouchPaymentCheckBox) {
        // Copies the saved choice, which is null after a reset or before any save.
        data.checkboxSelected = getCheckoutOneTouchCheckBoxStatus()
    }

    /**
     * Writes the selected paybox into cardInstallmentParams, which initLandingWithPageVO creates
     * before the list is built. If several entries are selected, the last one wins. Zero or
     * negative selection indices become 0. Example: payboxCardSelectIndex -1 gives card index 0,
     * and that card's installmentMonth is used.
     */
    private fun applyPayBoxSelection(data: PayBox) {
        data.payBoxContainer?.payboxTypes?.forEachIndexed { payIndex, payBox ->
            if (payBox.isSelected) {
                // installmentIndex takes the card selection index, the same value used as
                // cardTypeIndex below.
                localDataSource.cardInstallmentParams?.installmentIndex =
                    if (payBox.payboxCardSelectIndex > 0) payBox.payboxCardSelectIndex else 0

                if (!payBox.payboxBankList.isNullOrEmpty()) {
                    localDataSource.cardInstallmentParams?.bankTypeIndex =
                        if (payBox.payboxBankSelectIndex > 0) payBox.payboxBankSelectIndex else 0
                } else if (!payBox.payboxBankItemList.isNullOrEmpty()) {
                    localDataSource.cardInstallmentParams?.bankTypeIndex =
                        if (payBox.payboxBankSelectIndex > 0) payBox.payboxBankSelectIndex else 0
                }

                // 선택된 카드 index 와 할부 정보를 CardInstallmentParams 에 동기화
                if (!payBox.payboxCardList.isNullOrEmpty()) {
                    // An index past the end of the card list gives installmentMonth 0 and an empty
                    // label.
                    val cardIndex =
                        if (payBox.payboxCardSelectIndex > 0) payBox.payboxCardSelectIndex else 0
                    localDataSource.cardInstallmentParams?.cardTypeIndex = cardIndex
                    localDataSource.cardInstallmentParams?.installmentMonth =
                        payBox.payboxCardList?.getOrNull(cardIndex)?.installmentMonth ?: 0
                    localDataSource.cardInstallmentParams?.installmentLabelText =
                        payBox.payboxCardList?.getOrNull(cardIndex)?.installmentLabelText ?: ""
                }
                // Records the position of the selected entry in payboxTypes.
                localDataSource.cardInstallmentParams?.payboxTypeIndex = payIndex
            }
        }
    }

    /**
     * Follows a dotted path rooted at extraData. Example: "extraData.buyer" reads
     * extraData["buyer"]["phoneValueToken"]. A path without a second segment, a missing key or a
     * non-map step leaves phoneValueToken unchanged. Because of erasure, the casts only check that
     * each step is a MutableMap.
     */
    private fun resolvePhoneValueToken(data: BuyInfo) {
        val tokenPath = data.tokenPath ?: return
        val pathSegments = tokenPath.split(".")
        if (pathSegments.size < 2 || pathSegments[0] != "extraData") return
        var current = localDataSource.extraData as? MutableMap<String, Any?> ?: return
        for (key in pathSegments.drop(1)) {
            current = current[key] as? MutableMap<String, Any?> ?: return
        }
        data.phoneValueToken = current["phoneValueToken"] as? String
    }

    private fun initFixedBottomDataList(checkoutPageVO: CheckoutPageVO) {
        localDataSource.fixedBottomDataList.clear()
        val sectionIds = checkoutPageVO.position ?: return

        // Takes the first FIXED_BOTTOM section for each position id, in position order; ids
        // without one are dropped.
        val bottomSections = sectionIds.mapNotNull { id ->
            checkoutPageVO.sectionData?.firstOrNull { section ->
                section?.sectionId == id && section.sectionTag == "FIXED_BOTTOM"
            }
        }.onEach { section ->
            section.content.forEach { data ->
                data?.sectionId = section.sectionId
            }
        }

        // Section lists are concatenated. UNKNOWN items are filtered only from lists after the
        // first; the first list is kept as is.
        val dataLists = bottomSections.mapNotNull { it.content }
        if (dataLists.isNotEmpty()) {
            var bottomDataList: List<Data> = dataLists.first()
            dataLists.drop(1).forEach { list ->
                bottomDataList = bottomDataList + list.filter { it.type != Data.SectionType.UNKNOWN }
            }
            // Bottom indices start at 0 and are separate from the main list's indices. Dispatch
            // writes to the same shared state as the main list.
            bottomDataList.forEachIndexed { index, data ->
                data.index = index
                dispatchDataItem(data)
            }
            localDataSource.fixedBottomDataList.addAll(bottomDataList)
        }
    }

    /**
     * Returns pos when it rewrote the link of the row whose contentId equals primaryValue,
     * otherwise -1. Rows without clickableInfo are skipped.
     */
    private fun applyExpendLink(
        expendEvent: CheckoutExpendEvent,
        pos: Int,
        data: Data
    ): Int {
        if (data is CheckoutPayInfo) {
            data.itemList?.takeIf { it.isNotEmpty() }?.forEachIndexed { _, itemData ->
                if (itemData is CheckoutExpendPayInfo && (itemData.expendBtn?.clickableInfo != null)) {
                    if (expendEvent.primaryValue == itemData.contentId) {
                        itemData.expendBtn?.clickableInfo?.link = expendEvent.secondaryValue
                        return pos
                    }
                }
            }
        }
        return -1
    }

    /**
     * Scans items whose sectionId equals tertiaryValue and returns the first index where the link
     * was applied. If none applied, it returns the last matching index, and -1 when nothing
     * matches. Example: section items at 3, 4 and 5 with the row in 4 give 4; with no matching row
     * they give 5.
     */
    private fun findSectionIndex(expendEvent: CheckoutExpendEvent): Int {
        return if (localDataSource.dataList.size > 0 && !expendEvent.tertiaryValue.isNullOrEmpty()) {
            var pos = -1
            localDataSource.dataList.forEachIndexed { index, data ->
                if (expendEvent.tertiaryValue == data.sectionId) {
                    pos = index
                    val res = applyExpendLink(expendEvent, index, data)
                    if (res != -1) return index
                }
            }
            pos
        } else {
            -1
        }
    }

    private fun applyPayType(extraData: HashMap<String, Any>?) {
        // Null or empty extraData leaves the previous payType; a non-string value sets it to null.
        if (extraData != null && extraData.size > 0) {
            localDataSource.payType = extraData[KEY_PAY_TYPE] as? String
        }
    }

    // extraData 의 tlf / throttleTimeout 을 intent 에 반영
    private fun applyIntentFromExtraData(extraData: HashMap<String, Any>?) {
        if (extraData == null || extraData.isEmpty()) return
        (extraData[KEY_TLF] as? String)?.let {
            localDataSource.intentDTO?.tlf = it
        }
        (extraData[KEY_TLF_TIME_OUT] as? Number)?.let {
            // Any Number is accepted, since parsed JSON may give a Double; it is truncated to Int.
            localDataSource.intentDTO?.throttleTimeout = it.toInt()
        }
    }

    /**
     * Null until the first checkbox is dispatched outside validation mode.
     */
    override fun agreementStatus() = localDataSource.agreementStatus
    /**
     * Needs all three values: primaryValue is the contentId, secondaryValue the new link,
     * tertiaryValue the sectionId. The link is stored so restorePriceExpendLink reapplies it after
     * a rebuild. Returns the dataList index to refresh, or -1.
     */
    override fun updatePriceExpendStatuts(expendEvent: CheckoutExpendEvent?): Int {
        return if (expendEvent != null
            && !expendEvent.secondaryValue.isNullOrEmpty()
            && !expendEvent.primaryValue.isNullOrEmpty()
            && !expendEvent.tertiaryValue.isNullOrEmpty()
        ) {
            if (localDataSource.priceExpendStatus == null) {
                localDataSource.priceExpendStatus = HashMap<String, String>()
            }
            localDataSource.priceExpendStatus?.put(expendEvent.primaryValue!!, expendEvent.secondaryValue!!)

            return findSectionIndex(expendEvent)
        } else -1
    }

    /**
     * The list item is updated only when the position holds a CheckoutCheckbox. The map is updated
     * only if it already exists, and it is created while syncAgreementStatus runs outside
     * validation mode.
     */
    override fun changeAgreementCheckoutboxStatus(agreementStatus: AgreementCheckoutStatus?) {
        agreementStatus?.let {
            if (!localDataSource.dataList.isNullOrEmpty()
                && it.position < localDataSource.dataList.size
                && localDataSource.dataList[it.position] is CheckoutCheckbox) {
                (localDataSource.dataList[it.position] as CheckoutCheckbox).let { item ->
                    item.isChecked = agreementStatus.isChecked
                    item.isClicked = agreementStatus.isClicked
                }
            }
            if (localDataSource.agreementStatus != null)
                localDataSource.agreementStatus?.put(agreementStatus.agreementName, agreementStatus.isChecked)
        }
    }

    /**
     * Applies only to purchase buttons in dataList that have a kyc object; buttons without one
     * keep their tooltip.
     */
    override fun changeEventButton() {
        localDataSource.dataList.forEach { data ->
            if (data is CheckoutPurchaseBtn) {
                data.kyc?.apply {
                    needPaymentKyc = false
                    performClick = true
                    data.tooltip = null
                }
            }
        }
    }

    override fun saveCheckoutOneTouchCheckBoxStatus(checked: Boolean?) {
        localDataSource.checkoutOneTouchCheckBoxStatus = checked
    }

    override fun dataList() = localDataSource.dataList

    override fun fixedBottomDataList() = localDataSource.fixedBottomDataList

    /**
     * Returns the dataList position of the first item in the section, which counts the header at
     * 0, or -1.
     */
    override fun findDateBySectionId(sectionId: String?): Int {
        if (localDataSource.dataList.size <= 0 || sectionId.isNullOrEmpty())
            return -1
        for (i in 0 until localDataSource.dataList.size) {
            if (sectionId == localDataSource.dataList[i].sectionId) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the first BuyInfo with its list position, or (-1, null) when none exists.
     */
    override fun findIndexedBuyInfo(): IndexData {
        dataList().forEachIndexed { index, data ->
            (data as? BuyInfo)?.let {
                return IndexData(index, it)
            }
        }
        return IndexData(-1, null)
    }

    /**
     * Read from extraData's cardFloatingNudge map. The target position is -1 when the section is
     * not in dataList. Without the map, a default nudge is returned.
     */
    override fun getCardFloatingNudge(): CheckoutCardFloatingNudge {
        val nudgeData = getExtraData()?.get(CARD_FLOATING_NUDGE)
        if (nudgeData is Map<*, *>) {
            val textExpression = DisplayItemToCDMAdapter.getRichTextItemVOList(nudgeData["textExpression"])
            val targetSectionId = nudgeData["targetSectionId"] as? String
            return CheckoutCardFloatingNudge(textExpression, targetSectionId, findDateBySectionId(targetSectionId))
        }
        return CheckoutCardFloatingNudge()
    }

    override fun getDialogData() = localDataSource.dialogData

    override fun setAlertClick(isClick: Boolean) {
        localDataSource.isAlertClick = isClick
    }

    override fun saveLandingLog(landingLogs: List<String>?) {
        localDataSource.landingLog = landingLogs
    }

    override fun saveIntent(intentDTO: CheckoutIntentDTO?) {
        localDataSource.intentDTO = intentDTO
    }

    override fun saveLandingSource(landingSource: String) {
        localDataSource.landingSource = landingSource
    }

    override fun saveLastMemberSrl(lastMemberSrl: String) {
        localDataSource.lastMemberSrl = lastMemberSrl
    }

    override fun getStore(): OrederRequestData? {
        return localDataSource.checkoutPageVO?.store
    }

    override fun getExtraData(): HashMap<String, Any>? {
        return localDataSource.extraData
    }

    override fun getPayLaterInstallmentParams(): PayLaterInstallmentParams? {
        return localDataSource.payLaterInstallmentParams
    }

    override fun getIntent(): CheckoutIntentDTO? {
        return localDataSource.intentDTO
    }

    override fun getLastMemberSrl(): String? {
        return localDataSource.lastMemberSrl
    }

    override fun saveKycData(kycDataInfo: KycDataInfo) {
        kycDataInfo.data?.let {
            localDataSource.kycEventInfo.putAll(it)
        }
    }

    override fun getKycData(): Map<String, Any> {
        return localDataSource.kycEventInfo
    }

    override fun getSimplifiedPayBoxData(): PageDataVO? {
        return localDataSource.checkoutPageVO?.simplifiedPayBoxData
    }

    override fun getPayType(): String? {
        return localDataSource.payType
    }

    override fun getPayerAuthentication(): PayerAuthentication? {
        return localDataSource.checkoutPageVO?.payerAuthentication
    }

    override fun getCheckoutPageVO(): CheckoutPageVO? = localDataSource.checkoutPageVO

    override fun getPopupData(): CheckoutPopupData? {
        return localDataSource.checkoutPageVO?.popupData
    }

    override fun getLeavePopup(): LeavePopupVO? {
        return localDataSource.checkoutPageVO?.leavePopup
    }

    override fun getCardInstallmentParams(): CardInstallmentParams? {
        return localDataSource.cardInstallmentParams
    }

    /**
     * Ignored without a vendor id; overwrites any value already stored for that id.
     */
    override fun saveGiftWrappingOption(giftWrappingOption: GiftWrappingOptionEventData?) {
        giftWrappingOption?.let {
            if (!it.vendorItemId.isNullOrEmpty())
                localDataSource.giftWrappingOption[it.vendorItemId!!] = it.applied
        }
    }

    /**
     * One entry per stored vendor id, in the map's iteration order.
     */
    override fun getGiftWrappingOption(): List<GiftWrappingOptionEventData> {
        return localDataSource.giftWrappingOption.map {
            GiftWrappingOptionEventData(it.key, it.value)
        }
    }

    override fun setWebEventId(webEventId: IWebEventId?) {
        localDataSource.webEventId = webEventId
    }

    override fun getWebEventId(): IWebEventId? {
        return localDataSource.webEventId
    }

    override fun updateThrottleRetryCount(count: Int) {
        localDataSource.throttleRetryCount = count
    }

    override fun getThrottleRetryCount(): Int {
        return localDataSource.throttleRetryCount
    }

    override fun getPayRedirectUrl(): String? {
        return localDataSource.payRedirectUrl
    }

    override fun getLandingSource(): String? {
        return localDataSource.landingSource
    }

    override fun getLandingLog(): List<String>? {
        return localDataSource.landingLog
    }

    override fun getCheckoutOneTouchCheckBoxStatus(): Boolean? {
        return localDataSource.checkoutOneTouchCheckBoxStatus
    }

    // [토스트 팝업]
    override fun getToastData(): ToastAlertVO? {
        return localDataSource.checkoutPageVO?.popupData?.toastAlert
    }

    override fun getSystemAlertData(): SystemAlertVO? {
        return localDataSource.checkoutPageVO?.popupData?.systemAlert
    }

    override fun getmPopupData(): PopupDataVO? {
        return localDataSource.checkoutPageVO?.popupData?.businessAlert
    }

    /**
     * True when popup data exists and either order-submit flag is set.
     */
    override fun isBlockOrderSubmit(): Boolean {
        (localDataSource.checkoutPageVO?.popupData)?.let {
            return (localDataSource.checkoutPageVO != null && (it.onlyPopupOrderSubmit || it.blockOrderSubmit))
        }
        return false
    }

    /**
     * Reflects only onlyPopupOrderSubmit; false without a page or popup data.
     */
    override fun isShowAlertBeforeOrder(): Boolean {
        (localDataSource.checkoutPageVO)?.let {
            it.popupData?.let { popup ->
                return popup.onlyPopupOrderSubmit
            }
        }
        return false
    }

    /**
     * False only when the popup asks to be destroyed on close and the alert was clicked.
     */
    override fun isShowDestroyAlert(): Boolean {
        return !(localDataSource.checkoutPageVO?.popupData?.destroyWhenClose == true
                && localDataSource.isAlertClick)
    }

    /**
     * Order matters: stored state is reset or prepared first, then the lists are built, because
     * dispatchDataItem reads extraData, the checkbox status and the installment holders.
     */
    override fun initLandingWithPageVO(pageVO: CheckoutPageVO, paramType: String?) {
        // Clearing here makes applyOneTouchCheckbox give null to the checkbox during this rebuild.
        val resetCheckboxStatus = pageVO.extraData?.get(RESET_ONE_TOUCH_CHECKBOX_STATUS) as? Boolean
        if (resetCheckboxStatus == true) {
            saveCheckoutOneTouchCheckBoxStatus(null)
        }
        // Captured before the page is replaced, so a partial update can keep the previous popups.
        val oldPopupData = localDataSource.checkoutPageVO?.popupData
        // The click flag is reset only for update calls, and the check uses the new page's popup
        // before any restore.
        if (pageVO.popupData?.destroyWhenClose == true && !paramType.isNullOrEmpty()) {
            setAlertClick(false)
        }
        localDataSource.checkoutPageVO = pageVO

        // 업데이트 플로우 진행시 기존 팝업 데이터 유지
        if ("PARTIALLANDING" == paramType) {
            // A partial landing drops the new popup data and keeps the previous page's popups.
            pageVO.popupData = oldPopupData
        }

        if (pageVO.isVerification) {
            // This method only sets the flag to true, so verification mode persists through later
            // updates.
            localDataSource.isOrderSubmitValidation = true
        }
        // Existing holders are kept across updates, so earlier values stay unless
        // applyPayBoxSelection overwrites them.
        if (localDataSource.payLaterInstallmentParams == null) {
            localDataSource.payLaterInstallmentParams = PayLaterInstallmentParams()
        }
        if (localDataSource.cardInstallmentParams == null) {
            localDataSource.cardInstallmentParams = CardInstallmentParams()
        }
        // redirectUrl / extraData 저장
        localDataSource.payRedirectUrl = pageVO.redirectUrl
        // Stored before initDataList because the AB check and the phone token lookup read it from
        // localDataSource.
        localDataSource.extraData = pageVO.extraData

        applyPayType(pageVO.extraData)

        applyIntentFromExtraData(pageVO.extraData)

        initDataList(pageVO)

        initFixedBottomDataList(pageVO)

        (pageVO.extraData?.get("isGoHomeAfterPurchase") as? Boolean)?.let {
            // Changed only when the key holds a Boolean; otherwise the previous value remains.
            localDataSource.isGoHomeAfterPurchase = it
        }

        (pageVO.extraData?.get(KEY_LAST_PAYMENT_UPDATE_TIME) as? String)?.let {
            // Persisted to shared preferences, unlike the rest of this state.
            sharedPreference.lastPaymentUpdateTime = it
        }
    }

    override fun isGoHomeAfterPurchase() = localDataSource.isGoHomeAfterPurchase
    /**
     * False when no page has been stored.
     */
    override fun isHaveSectionData(): Boolean {
        localDataSource.checkoutPageVO?.run {
            return CollectionUtil.isNotEmpty(sectionData)
        }
        return false
    }
}
