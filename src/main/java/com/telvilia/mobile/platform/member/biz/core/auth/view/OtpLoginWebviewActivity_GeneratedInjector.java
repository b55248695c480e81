/*
 * Hilt entry point installed in ActivityComponent. Its single method injects an
 * OtpLoginWebviewActivity, and the activity's base class casts its component to this interface to
 * call it.
 */
package com.telvilia.mobile.platform.member.biz.core.auth.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtpLoginWebviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OtpLoginWebviewActivity_GeneratedInjector {
  void injectOtpLoginWebviewActivity(OtpLoginWebviewActivity otpLoginWebviewActivity);
}
