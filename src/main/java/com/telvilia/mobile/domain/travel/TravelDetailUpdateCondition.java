/*
 * Serializable holder for a single on-sale flag. It reads false until setOnSale is called.
 */
package com.telvilia.mobile.domain.travel;

import java.io.Serializable;

public class TravelDetailUpdateCondition implements Serializable {
    private boolean onSale;

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }
}
