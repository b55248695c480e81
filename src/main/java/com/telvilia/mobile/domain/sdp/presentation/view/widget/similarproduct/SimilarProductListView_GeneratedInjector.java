/*
 * Hilt entry point installed in ViewComponent. Hilt_SimilarProductListView casts its component to
 * this interface and calls its one method to inject the view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = SimilarProductListView.class)
public interface SimilarProductListView_GeneratedInjector {
  void injectSimilarProductListView(SimilarProductListView view);
}
