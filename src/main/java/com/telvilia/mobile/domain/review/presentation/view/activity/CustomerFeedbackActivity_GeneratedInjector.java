/*
 * Hilt entry point in the activity component; Hilt_CustomerFeedbackActivity casts its generated
 * component to this type to inject the customer feedback activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CustomerFeedbackActivity.class
)
public interface CustomerFeedbackActivity_GeneratedInjector {
  void injectCustomerFeedbackActivity(CustomerFeedbackActivity customerFeedbackActivity);
}
