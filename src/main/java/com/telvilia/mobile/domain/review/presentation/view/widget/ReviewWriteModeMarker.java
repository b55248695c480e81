/*
 * Declares an empty interface with no methods, usable as a type marker.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

public interface ReviewWriteModeMarker {
}
