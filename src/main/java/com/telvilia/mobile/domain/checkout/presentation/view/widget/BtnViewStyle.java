/*
 * Button styles, each holding a fixed Padding. ITEM passes 20, 10 and 22 through UnitConverterKt.a
 * with ViewExtensionKt.c() and uses 0 for the fourth value; SUB_ITEM uses Padding's no-argument
 * constructor.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import com.telvilia.mobile.domain.order.view.util.ViewExtensionKt;
import com.telvilia.mobile.foundation.util.view.UnitConverterKt;

import org.jetbrains.annotations.NotNull;

public enum BtnViewStyle {
    ITEM(new Padding(
            UnitConverterKt.a(20, ViewExtensionKt.c()),
            UnitConverterKt.a(10, ViewExtensionKt.c()),
            UnitConverterKt.a(22, ViewExtensionKt.c()),
            0)
    ),
    SUB_ITEM(new Padding());

    @NotNull
    private final Padding padding;

    BtnViewStyle(Padding padding) {
        this.padding = padding;
    }

    @NotNull
    public final Padding getPadding() {
        return padding;
    }
}
