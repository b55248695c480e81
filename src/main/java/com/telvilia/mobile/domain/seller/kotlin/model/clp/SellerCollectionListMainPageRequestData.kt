/*
 * Carries a request URI and a category id as a Data subclass, both defaulting to empty strings.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.clp

import com.telvilia.mobile.domain.travel.common.model.dto.Data

data class SellerCollectionListMainPageRequestData(
    val requestUri: String = "",
    val categoryId: String = ""
) : Data()
