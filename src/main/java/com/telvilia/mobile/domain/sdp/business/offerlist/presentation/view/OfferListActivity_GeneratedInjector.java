/*
 * Entry point that the activity component implements, letting inject() in Hilt_OfferListActivity
 * hand the activity over for field injection.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OfferListActivity.class)
@GeneratedEntryPoint
public interface OfferListActivity_GeneratedInjector {
  void injectOfferListActivity(OfferListActivity offerListActivity);
}
