/*
 * Adds to BasicFillTabItem a value object of any type and a customized flag, both set once in the
 * constructor and read through final getters.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.mobile.rds.units.BasicFillTabItem;

public abstract class FillTabItemAdapter<T> extends BasicFillTabItem {
    private final boolean customized;
    /**
     * Stored as passed, with no null check.
     */
    private final T vo;

    public FillTabItemAdapter(boolean isCustomized, T vo) {
        this.customized = isCustomized;
        this.vo = vo;
    }

    public final boolean isCustomized() {
        return this.customized;
    }

    public final T getVo() {
        return this.vo;
    }
}
