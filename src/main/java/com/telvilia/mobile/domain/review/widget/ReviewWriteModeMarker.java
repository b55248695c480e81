/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.telvilia.mobile.domain.review.widget;

public interface ReviewWriteModeMarker {
}
