/*
 * Empty final class; it declares no fields or methods to use.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery;

public final class WowDeliveryOptionViewKt {
}
