/*
 * Listener that receives a tips-close notice carrying a string, and a checked-state change.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.callback;

public interface OnCheckoutFreshBagItemSelectListener {

    void closeTips(String closedAuto);

    void onItemSelect(boolean isChecked);
}
