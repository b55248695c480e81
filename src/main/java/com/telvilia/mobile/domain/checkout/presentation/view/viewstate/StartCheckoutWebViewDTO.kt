/*
 * Holds a web view URL, a success-page flag and optional extra data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import com.telvilia.mobile.foundation.dto.DTO

data class StartCheckoutWebViewDTO(
        val url: String,
        val isSuccessPage: Boolean,
        val extraData: HashMap<String, Any>?
) : DTO
