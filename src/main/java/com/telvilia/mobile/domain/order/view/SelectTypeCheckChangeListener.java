/*
 * Callback through which item views report checkbox changes; it is package-private, so only this
 * package implements it.
 */
package com.telvilia.mobile.domain.order.view;

import com.telvilia.mobile.domain.order.model.CheckoutSelectTypeModel;

interface SelectTypeCheckChangeListener {
    void onSelectTypeChecked(final CheckoutSelectTypeModel checkoutSelectTypeModel);
}
