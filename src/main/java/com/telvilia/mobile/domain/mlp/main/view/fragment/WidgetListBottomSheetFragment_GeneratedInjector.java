/*
 * Declares the Hilt entry point that the fragment component uses to inject
 * WidgetListBottomSheetFragment.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WidgetListBottomSheetFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WidgetListBottomSheetFragment_GeneratedInjector {
    // The fragment component implements this method to fill the fragment's injected fields.
    void injectWidgetListBottomSheetFragment(WidgetListBottomSheetFragment widgetListBottomSheetFragment);
}
