/*
 * Empty abstract base class; it declares no members, so subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

public abstract class CheckoutBaseMarker {
}
