/*
 * Entry point in FragmentComponent for ProductComparisonBottomSheet.
 * Hilt_ProductComparisonBottomSheet.inject casts generatedComponent() to this type and passes
 * itself, once per instance, to fill its injected fields.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ProductComparisonBottomSheet.class)
@GeneratedEntryPoint
public interface ProductComparisonBottomSheet_GeneratedInjector {
    void injectProductComparisonBottomSheet(ProductComparisonBottomSheet productComparisonBottomSheet);
}
