/*
 * Validates the checkout page response. It first compares the position list with the section ids,
 * but only when an A/B switch is on. Then, for each section, it checks the id and content, and
 * gives payInfo an extra item-list check. For each component it checks the templateId, flags
 * unknown types and dispatches on "sectionId_templateId" to a per-template helper. Reports go
 * through checkers scoped to the root, the section, or the section plus template, so each report
 * carries its location. Helpers take nullable data and do nothing for null.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest
import com.telvilia.mobile.domain.checkout.dto.BuyInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutBtn
import com.telvilia.mobile.domain.checkout.dto.CheckoutBtnWithBadge
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseBtn
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.PayBox
import com.telvilia.mobile.domain.checkout.dto.SectionData

/**
 * CheckoutPageVO에 대한 Rule
 */
class CheckoutPageRule : CheckoutAPIRule<CheckoutPageVO> {

    override fun check(data: CheckoutPageVO) {
        // With both lists absent every check is skipped. If only one is missing, the root checker
        // reports it below.
        if (data.position == null && data.sectionData == null) return

        val rootChecker = NullOrEmptyRootChecker()
        rootChecker.checkNullOrEmpty(data.position, "position")
        rootChecker.checkNullOrEmpty(data.sectionData, "sectionData")

        // position과 sectionData 일치 여부 등록
        checkPositionAndSectionData(rootChecker, data)

        // Each section gets its own widget checker keyed by its sectionId, which may be null. The
        // index goes with the sectionId check so a section with no id can still be located.
        data.sectionData?.forEachIndexed { index, sectionData ->
            val widgetChecker = NullOrEmptyWidgetChecker(sectionData.sectionId)
            widgetChecker.checkNullOrEmpty(sectionData.sectionId, "sectionId", mapOf("index" to index))
            widgetChecker.checkNullOrEmpty(sectionData.content, "content")
            // The payInfo check runs in addition to, not instead of, the per-component checks
            // below.
            if (sectionData.sectionId == "payInfo") {
                checkPayInfoSection(widgetChecker, sectionData)
            }

            sectionData.content?.forEach { section ->
                val componentChecker = NullOrEmptyWidgetChecker(sectionData.sectionId, section.templateId)

                componentChecker.checkNullOrEmpty(section.templateId, "templateId")

                // The condition is passed as a lambda; a component whose type is UNKNOWN is
                // reported as "sectionType_unknown".
                componentChecker.checkCondition({this.isUnknownSectionType(section)}, "sectionType_unknown")

                // For example, section "purchase" with template "CHECKOUT_EVENT_BTN" gives
                // "purchase_CHECKOUT_EVENT_BTN". A null part becomes "null" in the key, and keys
                // not listed get no further checks.
                when (sectionData.sectionId + "_" + section.templateId) {
                    "buyerInfo_CHECKOUT_BUYER_INFO" -> {
                        // Each cast relies on the template id matching the concrete Data subtype.
                        // A different subtype throws ClassCastException.
                        checkBuyInfo(componentChecker, section as BuyInfo)
                    }

                    "deliveryPreferences_CHECKOUT_BTN" -> {
                        checkBtn(componentChecker, section as CheckoutBtn)
                    }

                    "cashReceipt_CHECKOUT_BTN" -> {
                        checkBtn(componentChecker, section as CheckoutBtn)
                    }

                    "purchase_CHECKOUT_EVENT_BTN" -> {
                        checkPurchaseBtn(componentChecker, section as CheckoutPurchaseBtn)
                    }

                    "pay_box_CHECKOUT_PAY_BOX" -> {
                        checkPayBox(componentChecker, section as PayBox, sectionData.sectionId)
                    }

                    "deliveryAddress_CHECKOUT_BTN_WITH_BADGES" -> {
                        checkBtnWithBadge(componentChecker, section as CheckoutBtnWithBadge)
                    }
                }
            }
        }
    }

    /**
     * position 길이와 sectionData 길이 비교 후 등록
     */
    private fun checkPositionAndSectionData(rootChecker: NullOrEmptyRootChecker, data: CheckoutPageVO) {
        // When the A/B switch is off, neither the count check nor the value check runs.
        val isCheckingPositionSectionDataMatchEnabled: Boolean = CheckoutABTest.isCheckingPositionSectionDataMatch()
        // A null list counts as 0, so a null position list and an empty sectionData list pass the
        // count check.
        val positionCount: Int = data.position?.size ?: 0 // 빈 값 방어
        val sectionDataCount: Int = data.sectionData?.size ?: 0 // 빈 값 방어

        val sectionId: List<String?>? = data.sectionData?.map { it.sectionId }
        if (isCheckingPositionSectionDataMatchEnabled) {
            // Null lists appear as the string "null" in the extra info sent with both reports.
            val extraInfo = mapOf("position" to (data.position ?: "null"), "sectionData" to
                    (sectionId ?: "null"))
            rootChecker.checkCondition({isCountMismatch(positionCount, sectionDataCount)},
                "positionSectionCountNotMatch", extraInfo)

            // Sets drop order and duplicates. Positions ["a","b","b"] and section ids ["b","a"]
            // pass the value check, but the count check still reports 3 against 2.
            val positionSet: Set<String>? = data.position?.toSet()
            val sectionDataSet: Set<String?>? = sectionId?.toSet()

            rootChecker.checkCondition({isSetMismatch(positionSet, sectionDataSet)},
                "positionSectionValueNotMatch", extraInfo)
        }
    }

     /**
     * position의 길이와 sectionData의 길이가 일치하지 않는 경우 등록하기 위한 함수
     */
    private fun isCountMismatch(positionCount: Int, sectionDataCount: Int): Boolean = positionCount != sectionDataCount

    /**
     * 문자열의 배열의 set 자료형에 해당하는 positionSet과 sectionDataSet의 일치 여부 판별 함수
     * set interface에서 equals 메소드를 오버라이딩하고 있기 때문에 value 저장 순서 보장 X, equals 함수로 무결성 판별 가능
     */
    private fun isSetMismatch(positionSet: Set<*>?, sectionDataSet: Set<*>?): Boolean = positionSet != sectionDataSet
    private fun isUnknownSectionType(section: Data): Boolean = section.type == Data.SectionType.UNKNOWN

    private fun checkBuyInfo(widgetChecker: NullOrEmptyWidgetChecker, data: BuyInfo?) {
        data?.let {
            widgetChecker.checkNullOrEmpty(data.title, "title")
            widgetChecker.checkNullOrEmpty(data.username, "username")
            widgetChecker.checkNullOrEmpty(data.email, "email")
            widgetChecker.checkNullOrEmpty(data.emailValue, "emailValue")
            widgetChecker.checkNullOrEmpty(data.phone, "phone")
            widgetChecker.checkNullOrEmpty(data.phoneValue, "phoneValue")
            widgetChecker.checkNullOrEmpty(data.phoneValidation, "phoneValidation")
            widgetChecker.checkNullOrEmpty(data.phoneInputValidation, "phoneInputValidation")
            widgetChecker.checkNullOrEmpty(data.phoneValidationInfo, "phoneValidationInfo")
            widgetChecker.checkNullOrEmpty(data.phoneInputValidationInfo, "phoneInputValidationInfo")
            widgetChecker.checkNullOrEmpty(data.sendSmsBtn, "sendSmsBtn")
        }
    }

    private fun checkBtn(widgetChecker: NullOrEmptyWidgetChecker, data: CheckoutBtn?) {
        data?.let {
            widgetChecker.checkNullOrEmpty(data.title, "title")
            widgetChecker.checkNullOrEmpty(data.subTitle, "subTitle")
            checkClickableInfo(widgetChecker, data.clickableInfo)
        }
    }

    private fun checkBtnWithBadge(widgetChecker: NullOrEmptyWidgetChecker, data: CheckoutBtnWithBadge?) {
        data?.let {
            widgetChecker.checkNullOrEmpty(data.deliveryTitle, "deliveryTitle")

            widgetChecker.checkNullOrEmpty(data.deliveryAddress, "deliveryAddress")
            widgetChecker.checkNullOrEmpty(data.deliveryPhone, "deliveryPhone")

            checkClickableInfo(widgetChecker, data.clickableInfo)
        }
    }

    private fun checkPurchaseBtn(widgetChecker: NullOrEmptyWidgetChecker, data: CheckoutPurchaseBtn?) {
        data?.let {
            widgetChecker.checkNullOrEmpty(data.title, "title")
            checkClickableInfo(widgetChecker, data.clickableInfo, true)
        }
    }

    /**
     * A missing clickableInfo is reported at widget level. Its fields are checked at component
     * level, and logging and errorLogging are required only when isPurchaseBtn is true, as
     * checkPurchaseBtn passes.
     */
    private fun checkClickableInfo(widgetChecker: NullOrEmptyWidgetChecker, data: ClickableInfo?, isPurchaseBtn: Boolean = false) {

        widgetChecker.checkNullOrEmpty(data, "clickableInfo")

        data?.let {
            // The component checker reuses the widget checker's sectionId and templateId so its
            // reports point to the same place.
            val componentChecker = NullOrEmptyComponentChecker(widgetChecker.sectionId, widgetChecker.templateId)

            componentChecker.checkNullOrEmpty(data.link, "clickableInfo.link")
            if (isPurchaseBtn) {
                componentChecker.checkNullOrEmpty(data.logging, "clickableInfo.logging")
                componentChecker.checkNullOrEmpty(data.errorLogging, "clickableInfo.errorLogging")
            }
        }
    }

    private fun checkPayBox(widgetChecker: NullOrEmptyWidgetChecker, data: PayBox?, sectionId: String) {
        data?.let {
            widgetChecker.checkNullOrEmpty(data.payBoxContainer, "payBoxContainer")
            widgetChecker.checkNullOrEmpty(data.payboxInfo, "payBoxInfo")

            // The sectionId comes from the caller while the templateId comes from the pay box
            // itself.
            val componentChecker = NullOrEmptyComponentChecker(sectionId, data.templateId)
            componentChecker.checkNullOrEmpty(data.payboxInfo.title, "payboxInfo.title")
            componentChecker.checkNullOrEmpty(data.payboxInfo.subTitle, "payboxInfo.subTitle")
        }
    }

    // payInfo 섹션에 CheckoutPayInfo가 없으면 atLeastHaveOneItemList로 등록
    private fun checkPayInfoSection(
        payInfoSectionChecker: NullOrEmptyWidgetChecker,
        section: SectionData
    ) {
        // Finds the first content item that is a CheckoutPayInfo. If one exists, its itemList is
        // checked, tagged with that item's templateId, and the return skips the fallback below.
        section.content?.firstNotNullOfOrNull { data ->
            data as? CheckoutPayInfo }?.apply {
            payInfoSectionChecker.checkNullOrEmpty(itemList, "itemList", mapOf("templateId" to templateId))
            return
        }

        // Reached only when no CheckoutPayInfo was found. The constant-true condition always
        // reports "atLeastHaveOneItemList" with the template ids of the section's content.
        payInfoSectionChecker.checkCondition({ true }, "atLeastHaveOneItemList", mapOf("content" to section.content.map { it.templateId }))
    }
}
