/*
 * Callback through which a quantity control reports its new quantity.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

public interface LiveQuantityChangeListener {
    void onQuantityChange(int newQuantity);
}
