/*
 * Declares an empty final class that has no fields or methods.
 */
package com.telvilia.mobile.domain.review.presentation.model;

public final class ReviewMediaViewerModelKt {
}
