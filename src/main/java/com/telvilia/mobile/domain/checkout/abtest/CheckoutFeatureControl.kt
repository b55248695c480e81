/*
 * Collects checkout feature-switch identifiers as string constants in a companion object, so
 * callers refer to each switch by a constant name instead of its literal.
 */
package com.telvilia.mobile.domain.checkout.abtest

/**
 * 체크아웃 관련 기능 스위치
 */
class CheckoutFeatureControl {

    companion object {

        const val FIX_CVS_WEBLOG = "PEQA-23634"

        const val STATE_FALLBACK = "TWE-16198"

        const val FIX_PURCHASE_LOG = "TWE-14287"

        const val ONE_CLICK_LANDING_REQUEST_SEND_FAIL = "PEQA-55117"

        const val FIX_GIFT_WRAPPING_NOT_UPDATE = "PEQA-61432"
    }
}
