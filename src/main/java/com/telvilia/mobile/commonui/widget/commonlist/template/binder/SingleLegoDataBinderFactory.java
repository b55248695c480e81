/*
 * Declares a factory that builds one Binder for LegoData from a DependenciesProvider, with no view
 * type to choose between.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.template.Binder;

import org.jetbrains.annotations.NotNull;

public interface SingleLegoDataBinderFactory {
    @NotNull
    Binder<LegoData> create(@NotNull DependenciesProvider dependenciesProvider);
}
