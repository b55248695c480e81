/*
 * Gives Gson a polymorphic factory for CheckoutAgreementSelectVO.SelectContent that reads each
 * object's "type" field and, for the value "checkbox", builds the Checkbox subtype.
 */
package com.telvilia.mobile.domain.checkout.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.domain.checkout.dto.CheckoutAgreementSelectVO
import com.google.gson.TypeAdapterFactory

internal object SelectContentTypeAdapterFactory {
    val typeAdapterFactory: TypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(CheckoutAgreementSelectVO.SelectContent::class.java, "type")
        .registerSubtype(CheckoutAgreementSelectVO.SelectContent.Checkbox::class.java, "checkbox")
}
