/*
 * Declares the Hilt entry point for DefaultWidgetListPageFragment inside the fragment component,
 * which implements this interface so its one method can fill the fragment's injected fields.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DefaultWidgetListPageFragment.class
)
@GeneratedEntryPoint
public interface DefaultWidgetListPageFragment_GeneratedInjector {
  void injectDefaultWidgetListPageFragment(DefaultWidgetListPageFragment fragment);
}
