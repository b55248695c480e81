/*
 * Hilt entry point installed in ActivityComponent; the activity component Hilt generates
 * implements it, so calling injectMyCoupangNewActivity fills that activity's injected fields.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class )
@OriginatingElement(
    topLevelClass = MyCoupangNewActivity.class
)
public interface MyCoupangNewActivity_GeneratedInjector {
  void injectMyCoupangNewActivity(MyCoupangNewActivity myCoupangActivity);
}
