/*
 * Base text tab item that stores a customized flag and a typed value object, both fixed at
 * construction. Custom tab view creation and the selected state forward to the TextTabItem
 * defaults, so a subclass changes them only by overriding them again.
 */
package com.telvilia.mobile.rds.extension;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.rds.units.TextTabItem;

public abstract class TextTabItemAdapter<T> implements TextTabItem {
    private final boolean customized;
    private final T vo;

    public TextTabItemAdapter(boolean isCustomized, T vo) {
        this.customized = isCustomized;
        this.vo = vo;
    }

    @Override
    public View createCustomTabView(Context context) {
        return TextTabItem.DefaultImpls.createCustomTabView(this, context);
    }

    @Override
    public boolean isSelected() {
        return TextTabItem.DefaultImpls.isSelected(this);
    }

    public final boolean isCustomized() {
        return this.customized;
    }

    public final T getVo() {
        return this.vo;
    }
}
