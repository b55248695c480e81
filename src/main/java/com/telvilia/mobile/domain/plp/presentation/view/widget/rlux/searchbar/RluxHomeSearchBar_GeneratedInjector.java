/*
 * Hilt entry point in ViewComponent. Its one method injects a RluxHomeSearchBar, and
 * Hilt_RluxHomeSearchBar calls it after casting its component.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = RluxHomeSearchBar.class
)
@GeneratedEntryPoint
public interface RluxHomeSearchBar_GeneratedInjector {
  void injectRluxHomeSearchBar(RluxHomeSearchBar rluxHomeSearchBar);
}
