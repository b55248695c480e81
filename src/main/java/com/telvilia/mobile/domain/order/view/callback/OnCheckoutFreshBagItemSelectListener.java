/*
 * Reports which fresh bag package price key was picked and when the fresh bag checkbox is toggled.
 */
package com.telvilia.mobile.domain.order.view.callback;

public interface OnCheckoutFreshBagItemSelectListener {
    public void onFreshBagItemSelected(String packagePriceKey);

    public void onFreshBagCheckedChanged(boolean checked);
}
