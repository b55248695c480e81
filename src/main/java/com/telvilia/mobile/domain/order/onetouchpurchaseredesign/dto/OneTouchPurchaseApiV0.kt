/*
 * Carries a nullable landing URL and a nullable post-data map whose values may be null.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class OneTouchPurchaseApiV0(
        val landingUrl: String?,
        val postData: Map<String, Any?>?
): VO, Serializable
