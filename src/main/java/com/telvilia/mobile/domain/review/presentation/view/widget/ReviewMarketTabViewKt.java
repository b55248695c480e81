/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

public final class ReviewMarketTabViewKt {
}
