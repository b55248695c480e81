/*
 * Hilt entry point installed in ViewComponent. The base view casts its component to this type and
 * calls its single method to fill the container view's fields.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = RluxCollapsibleSearchBarContainerView.class
)
@GeneratedEntryPoint
public interface RluxCollapsibleSearchBarContainerView_GeneratedInjector {
  void injectRluxCollapsibleSearchBarContainerView(
      RluxCollapsibleSearchBarContainerView rluxCollapsibleSearchBarContainerView);
}
