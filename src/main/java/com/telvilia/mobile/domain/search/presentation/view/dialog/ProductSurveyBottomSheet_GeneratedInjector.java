/*
 * FragmentComponent entry point whose single method Hilt_ProductSurveyBottomSheet.inject calls,
 * after casting its generatedComponent(), to inject a ProductSurveyBottomSheet.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ProductSurveyBottomSheet.class)
@GeneratedEntryPoint
public interface ProductSurveyBottomSheet_GeneratedInjector {
    void injectProductSurveyBottomSheet(ProductSurveyBottomSheet productSurveyBottomSheet);
}
