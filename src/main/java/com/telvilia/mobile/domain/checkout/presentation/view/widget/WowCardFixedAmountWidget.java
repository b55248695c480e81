/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

public interface WowCardFixedAmountWidget {
}
