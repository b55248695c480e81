/*
 * Lets an object keep and return one OnRocketFilterClickListener through a setter and getter.
 */
package com.telvilia.mobile.commonui.filter.listener;

public interface OnRocketFilterClickListenerHolder {
    void setRocketLoyaltyFilterClickListener(OnRocketFilterClickListener listener);
    OnRocketFilterClickListener getRocketLoyaltyFilterClickListener();
}
