/*
 * Carries a product id and vendor item id as URL parameters.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.foundation.dto.DTO

class UrlParamsSellerAskDTO(var productId: String,  var vendorItemId: String ) : DTO
