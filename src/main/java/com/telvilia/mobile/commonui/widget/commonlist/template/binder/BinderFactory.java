/*
 * Declares a factory that picks a Binder for a given view type and hands it a DependenciesProvider
 * to take its collaborators from.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import com.telvilia.mobile.commonui.template.Binder;
import com.telvilia.mobile.commonui.template.ViewType;

import org.jetbrains.annotations.NotNull;

public interface BinderFactory<T> {
    @NotNull
    Binder<T> getBinder(@NotNull ViewType viewType, @NotNull DependenciesProvider dependenciesProvider);
}
