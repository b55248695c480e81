/*
 * Hilt entry point installed in FragmentComponent whose one method injects a
 * WidgetListBottomSheetFragmentV2; Hilt_WidgetListBottomSheetFragmentV2 casts its component to
 * this interface to call it on first attach.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = WidgetListBottomSheetFragmentV2.class)
public interface WidgetListBottomSheetFragmentV2_GeneratedInjector {
    void injectWidgetListBottomSheetFragmentV2(WidgetListBottomSheetFragmentV2 widgetListBottomSheetFragmentV2);
}
