/*
 * Numbers the row holder kinds of the drawer filter list and converts between each constant and
 * its int code.
 */
package com.telvilia.mobile.common.domainmodel.search.drawerfilter;

public enum FilterHolderType {
    ITEM_TYPE_BASE(0),
    HEADER(1),
    FOOTER(2),
    GROUP(3),
    GROUP_SERVICE(4),
    ITEM_CHECK(5),
    ITEM_RADIO(6),
    ITEM_HIERARCHY(7),
    ITEM_SERVICE(8),
    ITEM_HIERARCHY_CHECK(9);


    int type;

    FilterHolderType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Inverse of getType(). 0 and any unknown code, such as 10 or -1, fall back to ITEM_TYPE_BASE,
     * so a 0 from FilterGroupSection maps there too.
     */
    public static FilterHolderType convertType(int value) {
        switch(value) {
            case 1:
                return HEADER;
            case 2:
                return FOOTER;
            case 3:
                return GROUP;
            case 4:
                return GROUP_SERVICE;
            case 5:
                return ITEM_CHECK;
            case 6:
                return ITEM_RADIO;
            case 7:
                return ITEM_HIERARCHY;
            case 8:
                return ITEM_SERVICE;
            case 9:
                return ITEM_HIERARCHY_CHECK;
            case 0:
            default:
                return ITEM_TYPE_BASE;
        }
    }
}
