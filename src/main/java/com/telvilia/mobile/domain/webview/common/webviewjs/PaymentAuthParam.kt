package com.telvilia.mobile.domain.webview.common.webviewjs

import com.google.gson.annotations.SerializedName

/** 결제 인증 파라미터 */
data class PaymentAuthParam(
    /** 결제 인증 타입. */
    @SerializedName("type")
    var type: String? = null,
    /** 결제 인증 대상 사용자 Sequence */
    @SerializedName("memberSrl")
    var memberSrl: String? = null,
    /** 생체 인증 저장 키 */
    @SerializedName("biometricStoreKey")
    var biometricStoreKey: String? = null,
    /** 결제 인증 임시 키 */
    @SerializedName("payAuthTempKey")
    var payAuthTempKey: String? = null,
    /** Paybox Transaction ID */
    @SerializedName("payTransactionId")
    var payTransactionId: String? = null,
    /** 결제 인증 관련 로깅 시 추가로 첨부할 데이터 */
    @SerializedName("loggingInfo")
    var additionalLoggingInfo: Map<String, String>? = null,
)
