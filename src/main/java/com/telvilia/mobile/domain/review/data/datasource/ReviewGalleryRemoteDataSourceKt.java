package com.telvilia.mobile.domain.review.data.datasource;

/**
 * Declares an empty final class with no fields, constructors or methods.
 */
public final class ReviewGalleryRemoteDataSourceKt {
}
