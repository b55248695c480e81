/*
 * Hilt entry point installed in the activity component. Hilt_CashbackActivity casts its component
 * to this type and calls the single method to inject a CashbackActivity.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashbackActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CashbackActivity_GeneratedInjector {
  void injectCashbackActivity(CashbackActivity cashbackActivity);
}
