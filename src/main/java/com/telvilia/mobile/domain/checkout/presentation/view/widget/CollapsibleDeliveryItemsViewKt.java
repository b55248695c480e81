/*
 * Empty holder class with no members or behaviour.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

public final class CollapsibleDeliveryItemsViewKt {
}
