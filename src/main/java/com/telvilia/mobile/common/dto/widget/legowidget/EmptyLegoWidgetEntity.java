/*
 * Placeholder lego entity with an Object payload that reports CommonViewType.NONE and carries no
 * logging.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyLegoWidgetEntity extends DefaultLegoWidgetEntity<Object> {
    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.NONE;
    }

    /**
     * Declared as Void, so this override can only ever return null.
     */
    @Nullable
    @Override
    public Void getLoggingVO() {
        return null;
    }
}
