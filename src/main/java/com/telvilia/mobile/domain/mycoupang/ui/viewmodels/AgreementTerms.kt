/*
 * Holds a terms page URL and an optional height; getFake returns one shared placeholder instance.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels

import com.telvilia.mobile.foundation.dto.VO

data class AgreementTerms(
    val url: String,
    val height: Int?
) : VO {
    companion object {
        private val FAKE = AgreementTerms("", 0)

        fun getFake(): AgreementTerms = FAKE
    }
}
