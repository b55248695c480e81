/*
 * Hilt entry point installed in ViewComponent. Hilt_CategoryHomeSearchBar casts its component to
 * this type and calls the one method here to inject the bar.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = CategoryHomeSearchBar.class
)
@GeneratedEntryPoint
public interface CategoryHomeSearchBar_GeneratedInjector {
  void injectCategoryHomeSearchBar(CategoryHomeSearchBar categoryHomeSearchBar);
}
