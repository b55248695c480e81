/*
 * Keeps mutable checkout view state next to page data: citizen and receipt inputs, delivery
 * preferences, an untyped item list, and content from fixed-bottom sections. Callers feed a page
 * to updateFixedBottomItems and field edits to updateCitizenInfo; both change this state in place.
 */
package com.telvilia.mobile.domain.checkout.presentation.model

import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.SectionData

/*
 * 체크아웃 뷰에서 사용하려는 확장 데이터 모델입니다.
 */
class CheckoutExtModel {

    val citizenInfo = CitizenInfoVO()
    val deliveryPreferences = DeliveryPreferencesEventVO()
    val items = mutableListOf<Any>()
    val fixedBottomItems = mutableListOf<Data>()

    fun updateFixedBottomItems(pageVO: CheckoutPageVO) {
        // A null sectionData keeps the old list; otherwise it is rebuilt from every section tagged
        // exactly FIXED_BOTTOM, so a page without one leaves it empty.
        pageVO.sectionData?.let { sectionList ->
            fixedBottomItems.clear()
            sectionList.filter { section: SectionData -> "FIXED_BOTTOM" == section.sectionTag }
                .forEach { sectionData -> fixedBottomItems.addAll(sectionData.content) }
        }
    }

    fun updateCitizenInfo(type: String, text: String) {
        // Unmatched type keys change nothing, and no key reaches foreignerARCID.
        when (type) {
            "citizenName" -> citizenInfo.citizenName = text.toString()
            "citizenPhoneNumber" -> citizenInfo.citizenPhoneNumber = text.toString()
            "citizenARCID" -> citizenInfo.citizenARCID = text.toString()
            "foreignerName" -> citizenInfo.foreignerName = text.toString()
            "foreignerPassport" -> citizenInfo.foreignerPassport = text.toString()
            "foreignerPhoneNumber" -> citizenInfo.foreignerPhoneNumber = text.toString()
            "pickupPhoneNumber" -> citizenInfo.phoneNumber = text.toString()
            "pickupName" -> citizenInfo.pickupName = text.toString()
            "taxId" -> citizenInfo.receiptTaxId = text.toString()
            "companyName" -> citizenInfo.receiptCompanyName = text.toString()
            "emailAddress" -> citizenInfo.emailAddress = text.toString()
        }
    }
}
