/*
 * Final class that declares no fields or methods.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.item;

public final class SellerCarouselImageViewKt {
}
