/*
 * Hilt entry point installed in the activity component, with one method that injects the easy
 * login activity.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EasyLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EasyLoginActivity_GeneratedInjector {
  void injectEasyLoginActivity(EasyLoginActivity easyLoginActivity);
}
