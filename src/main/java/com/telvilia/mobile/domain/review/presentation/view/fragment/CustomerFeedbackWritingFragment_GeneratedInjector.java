/*
 * Entry point in the fragment-scoped component: Hilt_CustomerFeedbackWritingFragment casts the
 * component object to this interface and calls its one method, at most once per fragment instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerFeedbackWritingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomerFeedbackWritingFragment_GeneratedInjector {
  void injectCustomerFeedbackWritingFragment(
      CustomerFeedbackWritingFragment customerFeedbackWritingFragment);
}
