/*
 * Gathers the string keys that name checkout input fields for pickup, contact, citizen, foreigner
 * and receipt data.
 */
package com.telvilia.mobile.domain.checkout.presentation.model

class InputTextType {
    /**
     * Each const val is inlined wherever it is used, so a changed value reaches only code compiled
     * against it; all twelve values are distinct, so each one names a single field.
     */
    companion object {
        const val TYPE_PICK_UP_NAME = "pickupName"
        const val TYPE_PICK_UP_PHONE = "pickupPhoneNumber"
        const val TYPE_EMAIL_ADDRESS = "emailAddress"
        const val TYPE_CITIZEN_PHONE_NUMBER = "citizenPhoneNumber"
        const val TYPE_CITIZEN_NAME = "citizenName"
        const val TYPE_CITIZEN_TYPE = "citizenType"
        const val TYPE_CITIZEN_ARC_ID = "citizenARCID"
        const val TYPE_RECEIPT_TAX_ID = "taxId"
        const val TYPE_RECEIPT_COMPANY_Name = "companyName"
        const val TYPE_FOREIGNER_PHONE_NUMBER = "foreignerPhoneNumber"
        const val TYPE_FOREIGNER_PASSPORT = "foreignerPassport"
        const val TYPE_FOREIGNER_NAME = "foreignerName"
    }
}
