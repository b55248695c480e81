/*
 * Configuration contract for dynamic views that supplies two non-null parts: a LegoDOMConfig and a
 * dependencies provider for common list template binders.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.dynamic;

import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import org.jetbrains.annotations.NotNull;

public interface SdpDynamicViewConfig {
    @NotNull
    LegoDOMConfig getLegoDOMConfig();

    @NotNull
    DependenciesProvider getDependenciesProvider();
}
