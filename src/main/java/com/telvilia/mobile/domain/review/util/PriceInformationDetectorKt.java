/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.review.util;

public final class PriceInformationDetectorKt {
}
