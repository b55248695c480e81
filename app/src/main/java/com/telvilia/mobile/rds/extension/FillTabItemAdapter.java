package com.telvilia.mobile.rds.extension;

import com.telvilia.mobile.rds.units.BasicFillTabItem;

/**
 * Tab item that carries its backing value object and whether it was customized.
 */
public abstract class FillTabItemAdapter<T> extends BasicFillTabItem {
    private final boolean customized;
    private final Object vo;

    public FillTabItemAdapter(boolean isCustomized, Object vo) {
        this.customized = isCustomized;
        this.vo = vo;
    }

    public final boolean isCustomized() {
        return this.customized;
    }

    public final Object getVo() {
        return this.vo;
    }
}
