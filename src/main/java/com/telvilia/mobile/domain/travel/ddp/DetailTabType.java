/*
 * Five detail tabs, each carrying a fixed integer code from 0 to 4 returned by getType.
 */
package com.telvilia.mobile.domain.travel.ddp;

public enum DetailTabType {
    DESC(0),
    CONDITION(1),
    LOCATION(2),
    COMMENTS(3),
    REVIEW(4);

    private int type;

    private DetailTabType(int i) {
        this.type = i;
    }

    public int getType() {
        return this.type;
    }

}
