/*
 * Pairs a nullable list of product entities with a nullable footer header for a carousel.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.dto.VO

data class ProductCarouselDataVO(val productEntities: List<ProductVitaminEntity>?, val listFooter: HeaderVO?) : VO
