package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sends coupayUserAgent under the key "userAgent"; every other key matches its property name.
 */
data class GetPinAuthRequest(
    // 키패드 타입
    val keypadType: String,
    // 기기의 생체 사용 가능 여부
    val deviceBiometricOn: Boolean,
    // 생체 지원 여부
    val deviceBiometricSupport: Boolean,
    // 생체 동의 여부
    val appBiometricOn: Boolean = true,
    // 생체 종류. Android 는 ANDROID.
    val deviceBiometricType: String,
    // 생체 인증 키가 있는지
    val hasBiometricAuthKey: Boolean,
    // 요청 타입. "DIRECT", "FALLBACK" 둘 중 하나
    val requestType: String = REQUEST_TYPE_DIRECT,
    // userAgent: coupay 전용 값
    @SerializedName("userAgent")
    val coupayUserAgent: String = "",
) {
    /**
     * Values expected in keypadType, deviceBiometricType and requestType, which stay plain
     * Strings.
     */
    companion object {
        const val KEYPAD_TYPE_PAY_AUTH = "PAY_AUTH"
        const val DEVICE_BIOMETRIC_TYPE_ANDROID = "ANDROID"
        const val REQUEST_TYPE_DIRECT = "DIRECT"
        const val REQUEST_TYPE_FALLBACK = "FALLBACK"
    }
}
