/*
 * Entry point installed in the fragment-scoped component; Hilt_CustomerFeedbackFragment casts its
 * component to this type and calls the single method once, on the first attach.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerFeedbackFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomerFeedbackFragment_GeneratedInjector {
  void injectCustomerFeedbackFragment(CustomerFeedbackFragment customerFeedbackFragment);
}
