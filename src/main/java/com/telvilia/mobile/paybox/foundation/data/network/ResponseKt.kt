/*
 * A call counts as successful only when both the gateway code and the fintech code match their
 * success values; a null for either response gives false.
 */
@file:JvmName("ResponseKt")

package com.telvilia.mobile.paybox.foundation.data.network

import com.telvilia.mobile.paybox.foundation.domain.model.FintechResponse
import com.telvilia.mobile.paybox.foundation.domain.model.MobileGatewayResponse

fun isSuccessful(mobileGatewayResponse: MobileGatewayResponse?, fintechResponse: FintechResponse?): Boolean =
    mobileGatewayResponse?.rCode == "RET0000" &&
        fintechResponse?.code == "SUCCESS"
