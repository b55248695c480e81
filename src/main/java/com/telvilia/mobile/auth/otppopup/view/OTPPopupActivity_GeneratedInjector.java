/*
 * Hilt entry point installed in the activity component. The component implements
 * injectOTPPopupActivity, which Hilt_OTPPopupActivity.inject() calls to fill an OTPPopupActivity's
 * fields.
 */
package com.telvilia.mobile.auth.otppopup.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OTPPopupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OTPPopupActivity_GeneratedInjector {
  void injectOTPPopupActivity(OTPPopupActivity OTPPopupActivity);
}
