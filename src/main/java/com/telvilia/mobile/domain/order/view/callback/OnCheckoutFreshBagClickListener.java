/*
 * A checkout listener type for fresh bag clicks that declares no methods.
 */
package com.telvilia.mobile.domain.order.view.callback;

public interface OnCheckoutFreshBagClickListener {
}
