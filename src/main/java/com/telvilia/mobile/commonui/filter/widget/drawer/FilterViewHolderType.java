/*
 * Maps the integer codes used as RecyclerView view types to constants. A SparseArray filled once
 * from values() lets typeOf look up a constant by code, and an unknown code returns null.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import android.util.SparseArray;

public enum FilterViewHolderType {
    ITEM_TYPE_BASE(0),
    HEADER(1),
    FOOTER(2),
    GROUP(3),
    ITEM_CHECKBOX(4),
    ITEM_RADIO(5),
    ITEM_HIERARCHY(6),
    GROUP_HIERARCHY(7);


    private static SparseArray<FilterViewHolderType> map = new SparseArray<>();

    static {
        for (FilterViewHolderType type : values()) {
            map.put(type.type, type);
        }
    }

    int type;

    FilterViewHolderType(int typeOrdinal) {
        type = typeOrdinal;
    }

    public static FilterViewHolderType typeOf(int type) {
        return map.get(type);
    }

    public int getType() {
        return type;
    }
}
