/*
 * A mutable holder pairing an optional Carousel with an optional CarouselMoreBottomSheet.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class CoupayCardCarousel(
    var carousel: Carousel? = null,
    var carouselMoreBottomSheet: CarouselMoreBottomSheet? = null
)
