/*
 * Four purchase modes, each with a fixed index from 0 to 3 returned by getIndex. isDaysType is
 * true only for DAYS_CALENDAR_FIRST_BASED and false for null.
 */
package com.telvilia.mobile.domain.travel.ddp;

public enum PurchaseType {
    ONCE(0),
    SUBSCRIPTION(1),
    CALENDAR_BASED(2),
    DAYS_CALENDAR_FIRST_BASED(3);

    private int index;

    private PurchaseType(int index) {
        this.index = index;
    }

    public static boolean isDaysType(PurchaseType purchaseType) {
        return DAYS_CALENDAR_FIRST_BASED.equals(purchaseType);
    }

    public int getIndex() {
        return index;
    }
}
