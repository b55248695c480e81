/*
 * Hilt entry point installed in the fragment component. Its one method injects the Dagger-provided
 * fields of a WidgetDetailFragment.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WidgetDetailFragment.class
)
public interface WidgetDetailFragment_GeneratedInjector {
  void injectWidgetDetailFragment(WidgetDetailFragment widgetDetailFragment);
}
