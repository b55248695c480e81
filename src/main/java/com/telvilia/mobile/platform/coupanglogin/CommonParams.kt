/*
 * Carries shared login flags and an optional session id, and every flag defaults to false.
 */
package com.telvilia.mobile.platform.coupanglogin

import com.telvilia.mobile.platform.coupanglogin.internal.dto.DTO

data class CommonParams (
    val rememberMe : Boolean = false,
    val enableEasyLogin : Boolean = false,
    val loginSessionId : String? = null,
    val signup : Boolean = false
) : DTO
