/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

public interface ReviewListListener {
}
