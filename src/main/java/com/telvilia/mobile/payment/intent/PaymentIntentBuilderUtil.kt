/*
 * Converts between payment data and Android intents. It builds the PayBoxActivity launch builder,
 * reads the payment method returned under the update_method extra, and parses globalShowPayBox
 * deep links into a PayboxRequestModel, falling back to defaults when numeric query values fail to
 * parse.
 */
package com.telvilia.mobile.payment.intent

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.payment.internal.view.PayBoxActivity
import com.telvilia.mobile.payment.vo.PayboxRequestModel
import com.telvilia.mobile.payment.vo.PaymentMethodVO

object PaymentIntentBuilderUtil {

    @JvmStatic
    fun createIntentBuilder(model: PayboxRequestModel?, deletable: Boolean?): ActivityIntentBuilder {
        return PayBoxActivity.IntentBuilder().apply {
            // A null deletable is treated as false, and a null model leaves the request unset.
            if (deletable == true) setDeletable()
            if (model != null) setPayboxRequest(model)
        }
    }

    /** 결제수단 변경 시 Intent 의 결제수단 데이터를 Map 으로 변환 */
    @JvmStatic
    fun toPaymentMethodMap(intent: Intent): Map<String, Any?>? {
        // Returns null when no payment method extra exists; otherwise copies seven fields under
        // fixed string keys.
        return getPaymentMethodExtra(intent)?.let {
            mapOf(
                "paymentMethodId" to it.paymentMethodId,
                "isDefault" to it.isDefault,
                "maskingPayMethodNumber" to it.maskingPayMethodNumber,
                "paymentMethodName" to it.paymentMethodName,
                "payType" to it.payType,
                "acquirerCode" to it.acquirerCode,
                "cardCode" to it.cardCode
            )
        }
    }

    /** 결제수단 변경 시 Intent 에서 결제수단 데이터 추출 */
    @JvmStatic
    fun getPaymentMethodExtra(intent: Intent): PaymentMethodVO? {
        // The safe cast returns null both when the extra is absent and when it holds another
        // Parcelable type.
        return intent.getParcelableExtra<Parcelable>("update_method") as? PaymentMethodVO
    }

    /** Intent Scheme 을 통해 들어온 데이터 파싱 */
    @JvmStatic
    fun parsePayboxRequest(intentData: String?): PayboxRequestModel? {
        if (intentData.isNullOrEmpty()) {
            return null
        }

        // intent scheme 이 globalShowPayBox 딥링크가 아닌 경우 다른 값들은 핸들링 하지 않는다.
        if (!intentData.startsWith("shopapp://globalShowPayBox")) {
            return null
        }

        val uri = Uri.parse(intentData)
        val payServiceId = uri.getQueryParameter("payServiceId")
        val payType = uri.getQueryParameter("payType")

        var checkoutId = 0L
        var payAmount = 0

        try {
            // If checkoutId parses but payAmount does not, the parsed checkoutId is kept:
            // checkoutId=12&payAmount=x yields checkoutId 12, payAmount 0, both flags false and no
            // payment method id.
            checkoutId = uri.getQueryParameter("checkoutId")?.toLong() ?: 0L
            payAmount = uri.getQueryParameter("payAmount")?.toInt() ?: 0
        } catch (e: Exception) {
            return PayboxRequestModel(payServiceId, checkoutId, payAmount, false, payType, false, null)
        }

        // toBoolean is true only for the text true in any letter case; a missing parameter gives
        // false and never throws.
        val agreeSavePaymentOption = (uri.getQueryParameter("agreeSavePaymentOption")).toBoolean()
        var rocketWow = false
        var paymentMethodId: Long? = null

        try {
            rocketWow = (uri.getQueryParameter("rocketWow")).toBoolean()
            // Only this conversion can throw here, so a non-numeric paymentMethodId keeps the
            // parsed flags and drops just the id.
            paymentMethodId = uri.getQueryParameter("paymentMethodId")?.toLong()
        } catch (e: Exception) {
            return PayboxRequestModel(
                payServiceId, checkoutId, payAmount,
                agreeSavePaymentOption, payType, rocketWow, null
            )
        }

        return PayboxRequestModel(
            payServiceId, checkoutId, payAmount,
            agreeSavePaymentOption, payType, rocketWow, paymentMethodId
        )
    }
}
