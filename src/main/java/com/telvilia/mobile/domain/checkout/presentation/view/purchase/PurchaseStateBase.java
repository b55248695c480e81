/*
 * Empty abstract base with no members, so subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

public abstract class PurchaseStateBase {}
