/*
 * Declares the Hilt entry point for DefaultWidgetListPopupFragment inside the fragment component,
 * which implements this interface so calling its one method fills that fragment's injected fields.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DefaultWidgetListPopupFragment.class
)
@GeneratedEntryPoint
public interface DefaultWidgetListPopupFragment_GeneratedInjector {
  void injectDefaultWidgetListPopupFragment(DefaultWidgetListPopupFragment fragment);
}
