/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview;

public final class GridThumbnailReviewViewKt {
}
