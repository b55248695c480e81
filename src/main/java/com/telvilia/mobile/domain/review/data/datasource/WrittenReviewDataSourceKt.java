/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.review.data.datasource;

public final class WrittenReviewDataSourceKt {
}
